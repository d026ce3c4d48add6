/*
 * Third link of the add-to-cart chain: when the fly translation ends, it hides the flying image as
 * INVISIBLE, keeping its space. It then shows the "+count" label and starts the tip fade, whose
 * end CartAnimationEndListener handles.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;
import android.view.animation.Animation;

class TipAnimationListener implements Animation.AnimationListener {

    final DPYXNewDetailActivity activity;

    TipAnimationListener(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.flyImage.getVisibility() == View.VISIBLE) {
            activity.flyImage.setVisibility(View.INVISIBLE);
        }
        activity.cartCountText.setVisibility(View.VISIBLE);
        activity.cartCountText.startAnimation(activity.tipAnimation);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
