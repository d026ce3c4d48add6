/*
 * Receives the shop's coupon response, appends the parsed coupons to the activity's list and, when
 * that list is not empty, shows the coupon dialog on the UI thread.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CouponListCallback extends JsonResponseHandler{
  final ShopKeeperActivity activity;

  CouponListCallback(ShopKeeperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(JSONObject response) {
    if (response != null) {
      JSONObject data = response.optJSONObject("data");
      if (data != null) {
        JSONObject couponJson = data.optJSONObject("couponList");
        // This appends rather than replaces, so coupons the activity already holds also count
        // toward the size check below.
        activity.coupons.addAll(Coupon.parseListFromJson(couponJson));
        if (activity.coupons.size() > 0) {
          activity.runOnUiThread(new CouponDialogRunnable(this));
        }
      }
    }
  }

  /**
   * Failures and network errors are ignored, so no dialog appears and the coupon list is left
   * unchanged.
   */
  @Override
  public void onFailure(Throwable error, String content) {

  }

  @Override
  public void onNetworkError(NetworkErrorException error) {

  }
}
