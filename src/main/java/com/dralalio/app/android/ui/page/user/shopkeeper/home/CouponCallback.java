/*
 * Parses the coupon list from data.couponList into the shopkeeper activity's coupons and, when the
 * list is non-empty, builds the coupon dialog on the UI thread.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CouponCallback extends JsonResponseHandler {
    final ShopKeeperActivity activity;

    CouponCallback(ShopKeeperActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                // The coupons are appended, not replaced, so coupons from an earlier response stay
                // in the list and are shown again.
                activity.coupons.addAll(Coupon.parseListFromJson(data.optJSONObject("couponList")));
                if (activity.coupons.size() > 0) {
                    // runOnUiThread runs the dialog code on the main thread, at once if already
                    // there and otherwise by posting it.
                    activity.runOnUiThread(new CouponDialogRunnable(this));
                }
            }
        }
    }

    /**
     * Failures and network errors are ignored, so no dialog appears and coupons keep their earlier
     * contents.
     */
    @Override
    public void onFailure(Throwable error, String content) {

    }

    @Override
    public void onNetworkError(NetworkErrorException e) {

    }
}
