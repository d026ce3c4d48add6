// Small replacement for the CircularReveal library class io.codetail.animation.ViewAnimationUtils: circular
// reveal of a view whose parent implements RevealAnimator.
package io.codetail.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

/** Makes circular reveal animators. */
public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
                                                       float startRadius, float endRadius) {
        return createCircularReveal(view, centerX, centerY, startRadius, endRadius, View.LAYER_TYPE_SOFTWARE);
    }

    /**
     * Animates the reveal radius of the view's parent (which must implement RevealAnimator) from start to
     * end; the view uses the layer type while it runs.
     */
    public static SupportAnimator createCircularReveal(final View view, int centerX, int centerY,
                                                       float startRadius, float endRadius, final int layerType) {
        if (!(view.getParent() instanceof RevealAnimator)) {
            throw new IllegalArgumentException("View must be inside a RevealAnimator layout");
        }
        final RevealAnimator reveal = (RevealAnimator) view.getParent();
        reveal.attachRevealInfo(new RevealAnimator.RevealInfo(centerX, centerY, startRadius, endRadius,
                new WeakReference<>(view)));
        // This stub always animates the parent's reveal radius with its own ValueAnimator,
        // whatever the API level. The CircularReveal library uses the framework's circular reveal
        // on Lollipop and later.
        ValueAnimator animator = ValueAnimator.ofFloat(startRadius, endRadius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                reveal.setRevealRadius((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private int oldLayerType;

            @Override
            public void onAnimationStart(Animator animation) {
                oldLayerType = view.getLayerType();
                view.setLayerType(layerType, null);
                reveal.onRevealAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setLayerType(oldLayerType, null);
                reveal.onRevealAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setLayerType(oldLayerType, null);
                reveal.onRevealAnimationCancel();
            }
        });
        return new SupportAnimator(animator);
    }
}
