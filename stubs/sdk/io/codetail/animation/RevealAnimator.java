// Small replacement for the CircularReveal library interface io.codetail.animation.RevealAnimator: a layout that
// clips one child to a growing circle.
package io.codetail.animation;

import android.view.View;

import java.lang.ref.WeakReference;

/** Implemented by the parent layout of a view revealed by {@link ViewAnimationUtils}. */
public interface RevealAnimator {
    void onRevealAnimationStart();

    void onRevealAnimationEnd();

    void onRevealAnimationCancel();

    void setRevealRadius(float radius);

    float getRevealRadius();

    void attachRevealInfo(RevealInfo info);

    /** Centre, radii and target of one reveal. */
    class RevealInfo {
        public final int centerX;
        public final int centerY;
        public final float startRadius;
        public final float endRadius;
        public final WeakReference<View> target;

        public RevealInfo(int centerX, int centerY, float startRadius, float endRadius, WeakReference<View> target) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.target = target;
        }

        public View getTarget() {
            return target.get();
        }
    }
}
