/*
 * Holds static wrappers that each pass their arguments unchanged to one framework call on
 * notification messages, actions, builders or window layout parameters. None of them keeps state.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.view.WindowManager;

public abstract class NotificationHelper {

    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, Person sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    public static void setSemanticAction(Notification.Action.Builder a, int act) {
        a.setSemanticAction(act);
    }

    public static void addPerson(Notification.Builder n, Person person) {
        n.addPerson(person);
    }

    /**
     * Short-edges mode lets window content extend into the display cutout along the screen's short
     * edges.
     */
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams p) {
        p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
