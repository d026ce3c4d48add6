/*
 * When an animation ends, makes the activity's cartIcon INVISIBLE, which keeps its layout space.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements Animation.AnimationListener {
    final CyzsWebActivity activity;

    HideViewAnimationListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 0 is View.VISIBLE, so an icon already INVISIBLE or GONE is left as is and a GONE icon
        // never regains its space.
        if (this.activity.cartIcon.getVisibility() == 0) {
            this.activity.cartIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
