/*
 * Turns the per-category count response into activity.categories and, if any category was kept,
 * builds the popup on the UI thread. A failure does nothing, which leaves categoryPopup null so
 * tapping the title opens nothing.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSCategory;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import org.json.JSONObject;

class CategoryLoadCallback extends JsonResponseHandler {

    final AllGoodsActivity activity;

    CategoryLoadCallback(AllGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject dataJson = response.optJSONObject("data");
        if (dataJson != null) {
            for (String key : CollectionUtils.toList(dataJson.keys())) {
                CYZSCategory category = CYZSCategory.parseCYZSCategoryFromJson(dataJson.optJSONObject(key));
                // Entries that fail to parse or have no name are dropped, and a repeated
                // categoryId replaces the earlier entry.
                if (category != null && !TextUtils.isEmpty(category.name)) {
                    activity.categories.put(category.categoryId, category);
                }
            }

            if (!activity.categories.isEmpty()) {
                // The popup views are built on the UI thread through the activity's runOnUiThread.
                activity.runOnUiThread(new CategoryPopulateRunnable(this));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
}
