/*
 * Parses the coupon response for CouponSelectFragment by appending the coupons found under
 * data.couponList to the fragment's coupons list. When that list is non-empty, it posts
 * ShowCouponDialogTask to build the dialog. Failures and network errors are ignored.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CouponFetchCallback extends JsonResponseHandler {
    final CouponSelectFragment fragment;

    CouponFetchCallback(CouponSelectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable error, String message) {

    }

    @Override
    public void onSuccess(JSONObject data) {
        if (data != null) {
            data = data.optJSONObject("data");

            if (data != null) {
                // 添加到集合中
                fragment.coupons.addAll(
                        Coupon.parseListFromJson(data.optJSONObject("couponList")));

                // 准备优惠券弹窗
                if (fragment.coupons.size() > 0) {
                    // The dialog is built through runOnUiThread, since views must be created on
                    // the main thread.
                    fragment.activity.runOnUiThread(new ShowCouponDialogTask(this));
                }
            }
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {

    }
}
