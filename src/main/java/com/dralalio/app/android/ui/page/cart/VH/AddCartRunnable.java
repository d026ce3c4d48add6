/*
 * Runs on the UI thread after a successful add-to-cart reply. It closes the SKU dialog if one was
 * created and stores the returned cart count in AppContext.userCartCount. It then parses the
 * promotion rules for the returned activityId and broadcasts them in a CartEvent of type ADD_CART.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.os.Bundle;
import android.os.Parcelable;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.event.CartEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.page.goods.detail.dialog.PromotionRule;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class AddCartRunnable implements Runnable {
    final AddCartCallback handler;
    final JSONObject response;

    AddCartRunnable(AddCartCallback handler, JSONObject response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        // 隐藏SKU列表
        if (handler.vh.shopDialog != null) {
            handler.vh.shopDialog.hideAnimation();
        }
        // 刷新购物车数量
        JSONObject data = response.optJSONObject("data");
        // The reply must contain a data object, or this line throws. A missing count or activityId
        // reads as 0.
        int count = data.optInt("count");
        AppContext.userCartCount = count;
        int activityId = data.optInt("activityId");
        List<PromotionRule> models = PromotionRule.parseRules(data, activityId);
        Bundle bundle = new Bundle();
        // The cast requires parseRules to return an ArrayList of Parcelable items. Subscribers
        // read the list under the key addCartActivityModel.
        bundle.putParcelableArrayList("addCartActivityModel", (ArrayList<? extends Parcelable>) models);
        // The cart count is updated before the post, so subscribers that read
        // AppContext.userCartCount see the new value.
        EventBus.getDefault().post(new CartEvent(EventType.ADD_CART, bundle));//发送EventBus事件
    }
}
