/*
 * Handles colour cycling and end requests for a ProgressIndicatorAnimator by writing directly into
 * the owner's fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
  public final ProgressIndicatorAnimator owner;

  public IndicatorAnimatorListener(ProgressIndicatorAnimator owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    super.onAnimationRepeat(animator);
    // Steps cyclically through the indicator colours: with three colours, index 2 wraps to 0, and
    // the dirty flag records the change for the owner.
    owner.colorIndex =
        (owner.colorIndex + 1) % owner.spec.indicatorColors.length;
    owner.colorsDirty = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    if (owner.endRequested) {
      owner.animator.setRepeatCount(ValueAnimator.INFINITE);
      owner.completeCallback.onAnimationEnd(owner.drawable);
      owner.endRequested = false;
    }
  }
}
