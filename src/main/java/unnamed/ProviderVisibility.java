/*
 * Visibility transition that builds its appear and disappear animators from providers rather than
 * by itself: a fixed primary provider, a replaceable secondary one and any number in
 * additionalProviders. createAnimator asks each non-null provider for an appear animator when z is
 * true or a disappear one when false, skips providers that return null, and plays all results
 * together in one AnimatorSet. The constructor sets fast-out-slow-in as the transition's
 * interpolator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Visibility;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.transition.VisibilityAnimatorProvider;

import java.util.ArrayList;

public abstract class ProviderVisibility extends Visibility {
    public final ArrayList additionalProviders = new ArrayList();
    public final VisibilityAnimatorProvider primaryProvider;
    public VisibilityAnimatorProvider secondaryProvider;

    public ProviderVisibility(VisibilityAnimatorProvider primaryProvider, VisibilityAnimatorProvider secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
    }

    /**
     * Adds nothing when the provider is null or returns no animator, so callers can pass optional
     * providers without checking them first.
     */
    public static void addAnimatorIfNotNull(ArrayList arrayList, VisibilityAnimatorProvider visibilityAnimatorProvider, ViewGroup viewGroup, View view, boolean z) {
        Animator disappear;
        if (visibilityAnimatorProvider == null) {
            return;
        }
        if (z) {
            disappear = visibilityAnimatorProvider.createAppear(viewGroup, view);
        } else {
            disappear = visibilityAnimatorProvider.createDisappear(viewGroup, view);
        }
        if (disappear != null) {
            arrayList.add(disappear);
        }
    }

    public VisibilityAnimatorProvider getPrimaryAnimatorProvider() {
        return this.primaryProvider;
    }

    /**
     * Providers are asked in order: primary, secondary, then additionalProviders in list order. If
     * none yields an animator, an empty AnimatorSet is returned.
     */
    public final AnimatorSet createAnimator(ViewGroup viewGroup, View view, boolean z) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList animatorList = new ArrayList();
        addAnimatorIfNotNull(animatorList, this.primaryProvider, viewGroup, view, z);
        addAnimatorIfNotNull(animatorList, this.secondaryProvider, viewGroup, view, z);
        ArrayList providers = this.additionalProviders;
        int size = providers.size();
        int i = 0;
        // size is read once before the loop, so providers added during iteration are not visited.
        while (i < size) {
            Object provider = providers.get(i);
            i++;
            addAnimatorIfNotNull(animatorList, (VisibilityAnimatorProvider) provider, viewGroup, view, z);
        }
        AnimatorSetCompat.playTogether(animatorSet, animatorList);
        return animatorSet;
    }
}
