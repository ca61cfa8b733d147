/*
 * Static wrappers for the Activity drag-and-drop permission calls: requestPermission obtains
 * access for a DragEvent's content, and release gives it back.
 */
package unnamed;

import android.app.Activity;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

public abstract class DragPermissionHelper {
    public static void release(DragAndDropPermissions dragAndDropPermissions) {
        dragAndDropPermissions.release();
    }

    public static DragAndDropPermissions requestPermission(Activity activity, DragEvent dragEvent) {
        return activity.requestDragAndDropPermissions(dragEvent);
    }
}
