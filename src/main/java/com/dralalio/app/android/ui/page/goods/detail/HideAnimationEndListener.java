/*
 * Listener for the end of the cart badge animation. It hides the add-to-cart count text and, when
 * a rule index and promotion rules are present, shows the rules in the rule dialog.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;
import android.view.animation.Animation;

import com.dralalio.app.android.ui.page.goods.detail.dialog.RuleDialogManager;

class HideAnimationEndListener implements Animation.AnimationListener {
    final GoodsDetailActivity activity;

    HideAnimationEndListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.addCartCountText.setVisibility(View.GONE);

        // Rules are shown only when ruleIndex is positive and the list is non-null and non-empty.
        if (activity.ruleIndex > 0 && activity.promotionRules != null
                && activity.promotionRules.size() > 0) {
            // The dialog manager is fetched once through getInstance and kept on the activity for
            // later shows.
            if (activity.ruleDialogManager == null) {
                activity.ruleDialogManager = RuleDialogManager.getInstance();
            }
            activity.ruleDialogManager.show(activity, activity.promotionRules);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
