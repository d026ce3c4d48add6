/*
 * Loads the coupon list for the goods page. The data.couponList of a successful reply is parsed
 * with Coupon.parseListFromJson and handed to CouponListUpdater on the UI thread. Failures are
 * ignored.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

class CouponCallback extends JsonResponseHandler {
    final GoodsDetailFragment fragment;

    CouponCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null reply, or one without a data object, leaves the coupon section as it was.
        if (response == null) {
            return;
        } else {
            JSONObject data = response.optJSONObject("data");
            if (data == null) {
                return;
            }

            // The parsed coupons go into a new ArrayList that only the runnable goes on to use.
            final ArrayList coupons = new ArrayList();
            JSONObject tempJson = data.optJSONObject("couponList");
            coupons.addAll(Coupon.parseListFromJson(tempJson));

            fragment.activity.runOnUiThread(new CouponListUpdater(this, coupons));
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
}
