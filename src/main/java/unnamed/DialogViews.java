/*
 * Static helper delegating to Dialog.requireViewById and returning the view as the caller's type.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public abstract class DialogViews {

  public static <T extends View> T requireViewById(Dialog dialog, int id) {
    return dialog.requireViewById(id);
  }
}
