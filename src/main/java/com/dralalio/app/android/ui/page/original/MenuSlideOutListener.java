/*
 * Once the slide-out animation ends, dismisses the menu fragment with dismissAllowingStateLoss.
 * This happens only while the fragment still has a context, so a fragment already detached is left
 * alone.
 */
package com.dralalio.app.android.ui.page.original;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class MenuSlideOutListener extends AnimatorListenerAdapter {

    final MenuSlideOutTask slideOutTask;

    MenuSlideOutListener(MenuSlideOutTask slideOutTask) {
        this.slideOutTask = slideOutTask;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (slideOutTask.fragment.getContext() != null) {
            slideOutTask.fragment.dismissAllowingStateLoss();
        }
    }
}
