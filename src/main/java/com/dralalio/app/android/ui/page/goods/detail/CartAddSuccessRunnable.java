/*
 * Runs on the UI thread after a cart request returns. A result code of 0 stores the new cart count
 * and the promotion rules on the activity, starts the fly-out animation on the tapped view and
 * schedules CartAnimationRunnable 700 ms later. Any other code passes the failure string to
 * showToast.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.dialog.PromotionRule;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CartAddSuccessRunnable implements Runnable {
    final CartAddCallback parent;

    private final JSONObject response;

    CartAddSuccessRunnable(CartAddCallback parent, JSONObject response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        // optInt gives 0 when the "result" key is absent, so such a response takes this branch
        // too.
        if (response.optInt("result") == 0) {
            JSONObject countJson = response.optJSONObject("data");
            AppContext.userCartCount = countJson.optInt("count");
            // ruleIndex is stored first because parseRules takes it as its second argument.
            parent.activity.ruleIndex = countJson.optInt("activityId");
            //加入购物车成功后，将检测活动规则
            parent.activity.promotionRules = PromotionRule.parseRules(countJson, parent.activity.ruleIndex);
            parent.view.startAnimation(parent.activity.cartFlyOutAnimation);
            // 购物车动画执行完毕后，再开启购物车角标动画
            parent.activity.addCartCountText.postDelayed(new CartAnimationRunnable(this), 700);
        } else {
            ImageLoadUtils.showToast(parent.activity.resources.getString(R.string.add_to_cart_failed));
        }
    }
}
