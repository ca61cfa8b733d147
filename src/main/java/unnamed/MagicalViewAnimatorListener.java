/*
 * Animation-end listener for a MagicalView whose kind picks the action: kind 0 calls the view's c
 * method, and any other kind calls onMagicalViewFinish on the view's w callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.magical.OnMagicalViewCallback;

final public class MagicalViewAnimatorListener extends AnimatorListenerAdapter {
    public final MagicalView view;
    public final int kind;

    public MagicalViewAnimatorListener(MagicalView magicalView, int index) {
        this.kind = index;
        this.view = magicalView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                int x = MagicalView.x;
                this.view.c();
                return;
            default:
                MagicalView magicalView = this.view;
                OnMagicalViewCallback onMagicalViewCallback = magicalView.w;
                // The w callback may be unset, and then the end of the animation has no effect.
                if (onMagicalViewCallback != null) {
                    onMagicalViewCallback.onMagicalViewFinish();
                    return;
                }
                return;
        }
    }
}
