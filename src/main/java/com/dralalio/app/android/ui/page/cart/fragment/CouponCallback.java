/*
 * Takes the coupon response for the cart, stores the coupon list on the fragment and copies the
 * tip and coupons of the entry with the same userId onto each cart item, then asks the UI thread
 * to redraw the list. Failures only show a toast.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CartCoupon;
import com.dralalio.app.android.bean.UserSku;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

class CouponCallback extends JsonResponseHandler {

    final CYZSCartFragment fragment;

    CouponCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject obj) {
        JSONObject dataObject = obj.optJSONObject("data");
        if (dataObject != null) {
            // optInt gives 0 when the key is missing, so only a value of exactly 1 turns the
            // bottom tip on, e.g. 1 gives true and 0 or 2 give false.
            int showBottomTip = dataObject.optInt("showBottomTip");
            List<CartCoupon> couponList = CartCoupon.parseToList(dataObject.optJSONObject("list"));
            // A null list leaves coupons and the items unchanged and skips the UI refresh.
            if (couponList != null) {
                fragment.coupons = couponList;
                for (int i = 0; i < fragment.userSkus.size(); i++) {
                    UserSku userSku = fragment.userSkus.get(i);
                    for (int k = 0; k < couponList.size(); k++) {
                        CartCoupon cartCoupon = couponList.get(k);
                        // TextUtils.equals treats two null userIds as equal; the first matching
                        // entry wins and later ones with the same userId are ignored.
                        if (TextUtils.equals(userSku.userId, cartCoupon.userId)) {
                            userSku.topTip = cartCoupon.topTip;
                            userSku.coupons = cartCoupon.coupons;
                            break;
                        }
                    }
                    // Set for every item, whether or not a coupon entry matched.
                    userSku.showBottomTip = showBottomTip == 1;
                }
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new CouponRefreshRunnable(this));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(R.string.coupon_use_fail);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

}
