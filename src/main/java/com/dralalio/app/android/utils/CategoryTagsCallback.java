/*
 * Handles the server's tag-list response for CategoryTagsUtils.fetchCategoryTags. On success it
 * records the configured update time as the local one, stores the 'data' JSON, reloads the
 * in-memory cache from that store, then hands a freshly parsed copy to the optional listener.
 * Failures reach the listener as error type 2 (server or parse) or 3 (network).
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class CategoryTagsCallback extends JsonResponseHandler {

    final CategoryTagsListener callback;

    CategoryTagsCallback(CategoryTagsListener listener) {
        this.callback = listener;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A null body does nothing, and the listener is not called.
        if (json != null) {
            try {
                JSONObject dataJson = json.getJSONObject("data");

                // The local time is set first so that needsServerRefresh, which compares the
                // configured time against the local one, stops asking for a refresh. If 'data' is
                // missing, getJSONObject throws before any of this is saved.
                CategoryTagsUtils.setLocalUpdateTagsTime(CategoryTagsUtils.getConfigTagsUpdateTime());
                CategoryTagsUtils.saveTagsJson(dataJson.toString());
                CategoryTagsUtils.refreshCategoryTags();
                if (callback != null) {
                    DPTags.CategoryTagsListData categoryTagsData = DPTags.parseCategoryTagsListData(dataJson);
                    callback.onServerLoaded(categoryTagsData);
                }

            } catch (JSONException e) {
                LogUtil.error("getDataFromServer error", e);
                if (callback != null) {
                    callback.onFailure(2, "parse error");
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        if (callback != null) {
            // A null error yields the reason 'error = ' with nothing after it.
            callback.onFailure(2, "error = " + (error == null ? "" : error.getMessage()));
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException networkException) {
        if (callback != null) {
            callback.onFailure(3, AppContext.baseContext.getString(R.string.network_error_tip));
        }
    }
}
