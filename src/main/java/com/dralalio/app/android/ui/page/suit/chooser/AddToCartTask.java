/*
 * Handles the server reply to an add-to-cart request from the size chooser and runs as a Runnable
 * owned by a CartCallback, reaching the chooser screen through owner.activity. It hides the
 * loading indicator, and on a zero result it stores the new cart count in AppContext. When that
 * count is positive it returns the added count and the parsed promotion rules to the caller and
 * closes the screen; otherwise it shows a failure toast. ShowErrorTask and ShowMessageTask are its
 * sibling tasks for the failure paths.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.app.Activity;
import android.content.Intent;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.dialog.PromotionRule;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.OpLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AddToCartTask implements Runnable {
    final JSONObject response;
    final CartCallback owner;

    AddToCartTask(CartCallback owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Loading is hidden first, so the spinner goes away on every path, including a
        // JSONException.
        try {
            owner.activity.hideLoading();
            // getInt throws when "result" is missing or not a number, which lands in the catch and
            // shows the failure toast; any nonzero result shows no toast here.
            if (response.getInt("result") == 0) {
                JSONObject data = response.optJSONObject("data");
                // The global cart count is updated before the branch, so it also changes when the
                // reply reports a count of zero.
                AppContext.userCartCount = data.optInt("count");
                List<PromotionRule> rules = PromotionRule.parseRules(data, data.optInt("activityId"));
                if (AppContext.userCartCount > 0) {
                    ImageLoadUtils.showToast(owner.activity.resources.getString(R.string.add_cart_success));
                    Intent intent = new Intent();
                    intent.putExtra("addCartCount", owner.activity.validCount);
                    // putParcelableArrayListExtra takes an ArrayList, hence the raw cast of the
                    // parsed rule list.
                    intent.putParcelableArrayListExtra("addCartActivityModel", (ArrayList) rules);
                    Map<String, String> map = new HashMap<>();
                    map.put("cart.add", "");
                    owner.activity.setPageParam(OpLogUtils.mapToJson(map));
                    owner.activity.setResult(Activity.RESULT_OK, intent);
                    owner.activity.finish();
                } else {
                    ImageLoadUtils.showToast(owner.activity.resources.getString(R.string.add_cart_fail));
                }
            }
            // This check sits outside the result branch, so the event is tracked whatever the
            // result was, and also after finish(), which does not stop the method.
            if (owner.activity.statusCode == 55) {
                Map<String, String> map = new HashMap<>();
                map.put("businesstype", "cart");
                EventStats.trackEventWithType("suit", "", "identifyImage", "business", map);
            }
        } catch (JSONException e) {
            ImageLoadUtils.showToast(owner.activity.resources.getString(R.string.add_cart_fail));
        }
    }
}
