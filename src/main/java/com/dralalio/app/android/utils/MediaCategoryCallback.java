/*
 * Success handler for the category request. It takes data.list from the reply, swaps a non-empty
 * parsed result into MediaCategoryCache, stores the raw list JSON for later cold starts and sets
 * the local refresh time equal to the server time. Failures are ignored, so the old list and local
 * time remain and a later update call with a newer server time fetches again.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.MediaCategory;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class MediaCategoryCallback extends JsonResponseHandler {
    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject data = jsonObject.optJSONObject("data");
            JSONObject jsonList = data.optJSONObject("list");
            if (jsonList != null) {
                List<MediaCategory> models = MediaCategory.parseJsonToList(jsonList);
                if (models != null && !models.isEmpty()) {
                    // An empty parse keeps the old in-memory list, but the JSON and the time below
                    // are still written.
                    MediaCategoryCache.categories = new ArrayList<>(models);
                }
                AppSettings.getInstance().putString("media_cate", jsonList.toString());
                MediaCategoryCache.setLocalUpdateTime(MediaCategoryCache.getUpdateTime());
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {

    }
}
