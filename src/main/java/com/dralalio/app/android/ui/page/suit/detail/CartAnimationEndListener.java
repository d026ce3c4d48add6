/*
 * Runs when the cart tip fade on the detail activity ends. It hides the "+count" label and shows a
 * dialog only when the last add-to-cart result carried at least one promotion rule.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;
import android.view.animation.Animation;

import com.dralalio.app.android.ui.page.goods.detail.dialog.RuleDialogManager;

class CartAnimationEndListener implements Animation.AnimationListener {

    final DPYXNewDetailActivity activity;

    CartAnimationEndListener(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.cartCountText.setVisibility(View.GONE);
        if (activity.addCartModels != null && activity.addCartModels.size() > 0) {
            // The dialog manager is fetched only once and kept on the activity, so later
            // add-to-cart animations reuse the same instance.
            if (activity.cartDialog == null) {
                activity.cartDialog = RuleDialogManager.getInstance();
            }
            activity.cartDialog.show(activity, activity.addCartModels);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
