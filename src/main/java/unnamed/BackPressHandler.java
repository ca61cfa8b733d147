/*
 * Back-press callback whose mode picks both the target type and the action. Mode 1 pops a
 * NavController, mode 0 works through a FragmentManager, and any other mode asks a
 * PictureCommonFragment to finish.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.luck.picture.lib.basic.PictureCommonFragment;

public final class BackPressHandler extends OnBackPressedCallback {
    public final int mode;
    public final Object target;

    /**
     * Starts enabled, and mode 2 falls into the default branch.
     */
    public BackPressHandler(final PictureCommonFragment fragment) {
        super(true);
        this.mode = 2;
        this.target = fragment;
    }

    /**
     * Starts disabled, so the caller must enable it. target must match the type that mode casts
     * to, or handleOnBackPressed throws ClassCastException.
     */
    public BackPressHandler(final int mode, final Object target) {
        super(false);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            default: {
                ((PictureCommonFragment)this.target).onKeyBackFragmentFinish();
                return;
            }
            case 1: {
                ((NavController)this.target).popBackStack();
                return;
            }
            case 0: {
                ((FragmentManager)this.target).v(true);
                if (((FragmentManager)this.target).h.isEnabled()) {
                    ((FragmentManager)this.target).popBackStackImmediate();
                    return;
                }
                ((FragmentManager)this.target).g.onBackPressed();
                return;
            }
        }
    }
}
