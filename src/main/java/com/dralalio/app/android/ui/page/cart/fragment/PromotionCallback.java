/*
 * Applies the promotion response to the cart: each promotion of type 1 in data.list has its link
 * and message fields copied onto the cart item with the same promotionId, the adapter gets the
 * item list, and the UI thread then redraws it and shows data.totalPrice. Failures only show a
 * toast.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.UserSku;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.CollectionUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class PromotionCallback extends JsonResponseHandler {

    final CYZSCartFragment fragment;

    PromotionCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject obj) {
        JSONObject dataObj = obj.optJSONObject("data");
        JSONObject listObj = dataObj.optJSONObject("list");
        // optDouble returns NaN when totalPrice is absent, and that value is passed on to
        // updatePrice.
        double totalPrice = dataObj.optDouble("totalPrice");
        List keyList = CollectionUtils.toList(listObj.keys());
        for (Iterator item = keyList.iterator(); item.hasNext(); ) {
            String key = (String) item.next();
            JSONObject promotionObj = listObj.optJSONObject(key);
            // Entries of any other type, or with no type (default 0), are skipped.
            if (promotionObj.optInt("type", 0) == 1) {
                String promotionId = promotionObj.optString("id");
                for (Iterator item1 = fragment.userSkus.iterator(); item1.hasNext(); ) {
                    UserSku userSku = (UserSku) item1.next();
                    // The break means only the first item with this promotionId gets the fields.
                    if (userSku.promotionId.equals(promotionId)) {
                        userSku.link = promotionObj.optString("link");
                        userSku.typeName = promotionObj.optString("typeName");
                        userSku.message = promotionObj.optString("message");
                        userSku.linkName = promotionObj.optString("linkName");
                        userSku.linkType = promotionObj.optInt("linkType");
                        break;
                    }
                }
            }
        }
        // setSkus runs here on the calling thread; only the redraw and price update are posted to
        // the UI thread.
        fragment.adapter.setSkus(fragment.userSkus);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            // With the fragment detached the data is applied but nothing is redrawn.
            return;
        }
        activity.runOnUiThread(new PromotionUpdateRunnable(this, totalPrice));
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        String msg = e.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(fragment.resources.getString(R.string.failed_get_cart_list));
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

}
