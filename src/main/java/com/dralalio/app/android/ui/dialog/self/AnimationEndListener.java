/*
 * Hides the dialog's content view when its exit animation ends, then posts a DismissRunnable on
 * that view so the real cancel or dismiss runs on a later pass of the UI message queue.
 */
package com.dralalio.app.android.ui.dialog.self;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final CYZSAlertDialog dialog;

    public AnimationEndListener(CYZSAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.contentView.setVisibility(View.GONE);
        dialog.contentView.post(new DismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
