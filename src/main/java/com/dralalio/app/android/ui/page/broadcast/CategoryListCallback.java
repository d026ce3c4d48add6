/*
 * Fills ShopKeeperBroadcastActivity's category map from the category-list reply. Once the map
 * holds any entries, it shows the category popup on the UI thread. Failures are ignored and leave
 * the map as it was.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.Collection;

import org.json.JSONObject;

/**
 * type: 分类列表请求之后回调处理器
 */
class CategoryListCallback extends JsonResponseHandler{

    final ShopKeeperBroadcastActivity activity;

    CategoryListCallback(ShopKeeperBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            JSONObject list = data.optJSONObject("list");
            if (list != null) {
                // The list is a JSON object keyed per entry rather than an array, so its keys are
                // walked one by one.
                Collection<String> keys = CollectionUtils.toList(list.keys());
                for (String key : keys) {
                    JSONObject json = list.optJSONObject(key);
                    String name = json.optString("name");
                    String categoryId = json.optString("categoryId");
                    // Entries missing an id or a name are skipped; a repeated id overwrites the
                    // earlier name.
                    if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(name)) {
                        activity.categories.put(categoryId, name);
                    }
                }
                // Checks the whole map, so entries left from earlier replies also trigger the
                // popup.
                if (!activity.categories.isEmpty()) {
                    activity.runOnUiThread(new CategoryUpdateRunnable(this));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        // nothing
    }
}
