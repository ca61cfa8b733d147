/*
 * Plays an AnimationDrawable's frames by animating its currentIndex property with an
 * ObjectAnimator, forward or, when z is true, from the last frame to the first. A
 * FrameDurationInterpolator is loaded with each frame's duration in playback order and with their
 * sum, and that sum becomes the animator's duration. start, reverse and cancel all go to that
 * single animator, while z2 is only reported back through isAutoReverse.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import androidx.appcompat.resources.Compatibility;

public final class AnimatedFrameDrawableAnimator extends DrawableTransition {
    public final boolean autoReverse;
    public final ObjectAnimator animator;

    public AnimatedFrameDrawableAnimator(AnimationDrawable animationDrawable, boolean z, boolean z2) {
        int frameCount = animationDrawable.getNumberOfFrames();
        // Example: with 4 frames, reversed playback runs index 3 down to 0 and forward playback
        // runs 0 up to 3.
        int i = z ? frameCount - 1 : 0;
        int i2 = z ? 0 : frameCount - 1;
        FrameDurationInterpolator frameDurationInterpolator = new FrameDurationInterpolator();
        int frameCount2 = animationDrawable.getNumberOfFrames();
        frameDurationInterpolator.frameCount = frameCount2;
        int[] iArr = frameDurationInterpolator.durations;
        // The existing durations array is reused when it is long enough, and it may be longer than
        // frameCount2, so frameCount marks how many entries are valid.
        if (iArr == null || iArr.length < frameCount2) {
            iArr = new int[frameCount2];
            frameDurationInterpolator.durations = iArr;
        }
        // Record each frame's duration in playback order and sum the total.
        int totalDuration = 0;
        for (int i3 = 0; i3 < frameCount2; i3++) {
            // When reversed, slot i3 takes frame frameCount2-1-i3; with 3 frames, slot 0 holds
            // frame 2's duration.
            int duration = animationDrawable.getDuration(z ? (frameCount2 - i3) - 1 : i3);
            totalDuration += duration;
            iArr[i3] = duration;
        }
        frameDurationInterpolator.totalDuration = totalDuration;
        ObjectAnimator animator = ObjectAnimator.ofInt(animationDrawable, "currentIndex", i, i2);
        // With auto-cancel on, starting another ObjectAnimator on the same target and property
        // cancels this one.
        Compatibility.Api18Impl.setAutoCancel(animator, true);
        animator.setDuration(frameDurationInterpolator.totalDuration);
        animator.setInterpolator(frameDurationInterpolator);
        this.autoReverse = z2;
        this.animator = animator;
    }

    @Override
    public final boolean isAutoReverse() {
        return this.autoReverse;
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void cancel() {
        this.animator.cancel();
    }
}
