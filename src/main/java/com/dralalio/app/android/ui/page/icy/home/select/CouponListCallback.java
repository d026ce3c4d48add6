/*
 * Handles the coupon-info response for the select page. It parses couponList under data, appends
 * those coupons to the fragment's shared list and, if that list is non-empty, posts
 * CouponDialogTask to the UI thread. The failure and network-error callbacks do nothing.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CouponListCallback extends JsonResponseHandler {
    final ICYSelectFragment fragment;

    CouponListCallback(ICYSelectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject jsonAllObject) {
        if (jsonAllObject == null) {
            return;
        }
        JSONObject data = jsonAllObject.optJSONObject("data");

        if (data == null) {
            return;
        }
        // Coupons are appended to the list that CouponDialogTask later passes to the dialog.
        fragment.coupons.addAll(Coupon.parseListFromJson(data.optJSONObject("couponList")));

        if (fragment.coupons.size() > 0) {
            // runOnUiThread posts the dialog creation to the main thread, or runs it at once if
            // already on it.
            fragment.activity.runOnUiThread(new CouponDialogTask(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {
    }

}
