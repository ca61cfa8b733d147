/*
 * Static pass-throughs to android.app.RemoteAction, a class available from API level 26. The class
 * is abstract, so it is used only through its static methods.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActionCompat {
  public static boolean isEnabled(RemoteAction remoteAction) {
    return remoteAction.isEnabled();
  }

  public static void setEnabled(RemoteAction remoteAction, boolean z) {
    remoteAction.setEnabled(z);
  }

  public static Icon getIcon(RemoteAction remoteAction) {
    return remoteAction.getIcon();
  }

  public static CharSequence getTitle(RemoteAction remoteAction) {
    return remoteAction.getTitle();
  }

  public static PendingIntent getActionIntent(RemoteAction remoteAction) {
    return remoteAction.getActionIntent();
  }

  public static CharSequence getContentDescription(RemoteAction remoteAction) {
    return remoteAction.getContentDescription();
  }

  /**
   * The argument order follows the RemoteAction constructor: icon, title, content description,
   * then the action's PendingIntent.
   */
  public static RemoteAction create(Icon icon, CharSequence charSequence, CharSequence charSequence2, PendingIntent pendingIntent) {
    return new RemoteAction(icon, charSequence, charSequence2, pendingIntent);
  }
}
