/*
 * Restarts a stored ObjectAnimator whenever an animation ends, ignoring the animator passed to the
 * callback; attached to that same animator, it makes the animation replay with no end.
 */
package com.dralalio.app.android.ui.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

public final class RestartAnimatorListener extends AnimatorListenerAdapter {
    final ObjectAnimator animator;
    
    RestartAnimatorListener(final ObjectAnimator animator) {
        super();
        this.animator = animator;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.animator.start();
    }
}
