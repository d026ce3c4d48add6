/*
 * Slides the menu's backgroundView into place over 150 ms by animating translationY from its
 * measured height to 0. OriginalMenuFragment.showAnimation posts it to that view.
 */
package com.dralalio.app.android.ui.page.original;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

class MenuSlideInTask implements Runnable {

    final OriginalMenuFragment fragment;

    MenuSlideInTask(OriginalMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ValueAnimator alphaAnim = ObjectAnimator.ofFloat(fragment.backgroundView, "translationY",
                new float[]{(float) fragment.backgroundView.getMeasuredHeight(), 0.0f});
        alphaAnim.setDuration(150);
        alphaAnim.start();
    }
}
