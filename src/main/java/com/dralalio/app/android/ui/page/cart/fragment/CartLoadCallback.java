/*
 * Turns the cart list response into the fragment's state. onSuccess reads the groups, promotions,
 * coupon tips, price hint and advertisement image from "data", rebuilds the sold-out list and
 * total count, updates AppContext.userCartCount and clears loadingCart, then posts a
 * CartRefreshRunnable to the UI thread. Failures and network errors set view state 1 and end the
 * refresh; only failures show a toast.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CouponTipsModel;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.UserSku;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Callback for request to load cart list from server.
 */
class CartLoadCallback extends JsonResponseHandler {
    final CYZSCartFragment fragment;

    CartLoadCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        CYZSCartActivity activity = (CYZSCartActivity) fragment.getActivity();
        // A fragment no longer attached gives a null activity, and the response is then dropped.
        if (activity != null && response != null) {

            JSONObject data = response.optJSONObject("data");
            if (data == null) {
                // An empty object lets every opt lookup below fall back to null or an empty string
                // instead of failing.
                data = new JSONObject();
            }
            JSONObject groups = data.optJSONObject("groups");
            JSONObject promotions = data.optJSONObject("promotions");
            JSONObject couponTips = data.optJSONObject("couponTips");
            fragment.promotionHint = data.optString("priceComputeDescription");

            // The advertisement image is copied field by field into the activity's image only
            // while CYZSCartActivity.shouldRefresh is set.
            CYZSImage image = CYZSImage.parseObjectFromJSON(data.optJSONObject("advertisementImage"));
            if (image != null && CYZSCartActivity.shouldRefresh) {
                CYZSCartActivity.shouldRefresh = true;
                activity.image.width = image.width;
                activity.image.height = image.height;
                activity.image.image = image.image;
                activity.image.link = image.link;
            }

            // Promotion groups come before ordinary groups, and the refresh runnable gets them in
            // that order.
            List<UserSku> userSkuList = new ArrayList<UserSku>();
            userSkuList.addAll(UserSku.parseListFromJSON(promotions));
            userSkuList.addAll(UserSku.parseListFromJSON(groups));

            // Coupon tips dialog model
            CouponTipsModel tipsModel = CouponTipsModel.parseObjectFromJson(couponTips);

            // Refresh sold out list and total count
            fragment.selectedSkus.clear();
            // Every sku counts, sold-out ones included, e.g. one group holding counts 1 and 2 and
            // another holding 3 give 6.
            fragment.cachedCartCount = 0;
            for (int i = 0; i < userSkuList.size(); i++) {
                for (int j = 0; j < userSkuList.get(i).SkuList.size(); j++) {
                    OrderSKU sku = userSkuList.get(i).SkuList.get(j);
                    if (sku.isSoldOut) {
                        // selectedSkus ends up holding only the sold-out skus, the list
                        // SoldOutConfirmListener hands to onSkusLoaded.
                        fragment.selectedSkus.add(sku);
                    }
                    fragment.cachedCartCount += sku.count;
                }
            }

            // Set user cart count and prepare for refresh
            AppContext.userCartCount = fragment.cachedCartCount;
            // loadingCart is cleared before the UI refresh is posted to the main thread.
            fragment.loadingCart = false;

            fragment.getActivity().runOnUiThread(new CartRefreshRunnable(this, userSkuList, tipsModel));
        }
    }

    @Override
    public void onFailure(Throwable e, String s) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showResToast(R.string.error_network);
        } else {
            ImageLoadUtils.showToast(message);
        }
        // Both failure paths set view state 1 and end the refresh, so the pull gesture does not
        // stay active.
        fragment.setViewState(1);
        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        fragment.setViewState(1);
        fragment.refreshLayout.refreshComplete();
    }
}
