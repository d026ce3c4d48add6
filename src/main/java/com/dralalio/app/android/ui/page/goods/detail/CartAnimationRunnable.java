/*
 * Finishes the add-to-cart feedback after the 700 ms delay. It reports success, records a page
 * parameter, shows a "+N" badge with the activity's selected count and plays the badge animation.
 * When the goods entry for the current pager page is marked with type 55, it also sends an
 * EventStats event.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.OpLogUtils;

import java.util.HashMap;
import java.util.Map;

class CartAnimationRunnable implements Runnable {
    private final CartAddSuccessRunnable parent;

    CartAnimationRunnable(CartAddSuccessRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // 确认购物车类角标未被释放
        if (parent.parent.activity.addCartCountText == null
                || parent.parent.activity.badgeAnimation == null
                || parent.parent.activity.isFinishing()) {
            return;
        }
        // Success is reported only after the delay, and only once the checks above have passed.
        ImageLoadUtils.showToast(parent.parent.activity.resources.getString(R.string.add_to_cart_succeed));

        // A map with the single key "cart.add" and an empty value is turned into JSON by
        // OpLogUtils.mapToJson and set as the page parameter.
        Map<String, String> cartAddParams = new HashMap<String, String>();
        cartAddParams.put("cart.add", "");
        parent.parent.activity.setPageParam(OpLogUtils.mapToJson(cartAddParams));
        parent.parent.activity.addCartCountText.setVisibility(View.VISIBLE);
        // The badge text is the activity's selectedCount with a plus sign in front, e.g. 2 gives
        // "+2".
        parent.parent.activity.addCartCountText.setText("+" + parent.parent.activity.selectedCount);
        parent.parent.activity.addCartCountText.startAnimation(parent.parent.activity.badgeAnimation);
        // 判断加入购物车的商品是否参与类型为55的活动
        if (parent.parent.activity.goodsIds != null && !parent.parent.activity.goodsIds.isEmpty()
                && parent.parent.activity.viewPager.getCurrentItem() < parent.parent.activity.goodsIds.size()
                && parent.parent.activity.goodsIds.get(parent.parent.activity.viewPager.getCurrentItem()).split(",").length > 3
                && parent.parent.activity.goodsIds.get(parent.parent.activity.viewPager.getCurrentItem()).split(",")[3].equals(String.valueOf(55))) {
            // Only matches when the entry of the goods shown has at least four comma-separated
            // fields and the fourth is "55", e.g. "a,b,c,55". An out-of-range current page or a
            // shorter entry is skipped.
            Map<String, String> map = new HashMap<String, String>();
            // Every value sent with the event is a fixed string. Only whether the event fires
            // depends on the goods entry.
            map.put("businesstype", "cart");
            EventStats.trackEventWithType("goods", "", "identifyImage", "business", map);
        }
    }
}
