/*
 * Slides the menu's backgroundView down by its measured height over 300 ms, twice the slide-in
 * time. It registers MenuSlideOutListener so the fragment is dismissed when the animation ends.
 * OriginalMenuFragment.hideAnimation posts it.
 */
package com.dralalio.app.android.ui.page.original;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

class MenuSlideOutTask implements Runnable {

    final OriginalMenuFragment fragment;

    MenuSlideOutTask(OriginalMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ValueAnimator alphaAnim = ObjectAnimator.ofFloat(fragment.backgroundView, "translationY",
                new float[]{0.0f, (float) fragment.backgroundView.getMeasuredHeight()});
        alphaAnim.addListener(new MenuSlideOutListener(this));
        alphaAnim.setDuration(300);
        alphaAnim.start();
    }
}
