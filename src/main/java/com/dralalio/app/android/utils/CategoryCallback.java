/*
 * Handles the category request's response. On success it copies the server update time into the
 * local time so that updateCategoryTime stops refetching. It then either saves the full response
 * and merges data.list, or clears the saved JSON and applies the defaults. Failures are only
 * logged, which leaves the local time older so a later updateCategoryTime tries again.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

final class CategoryCallback extends JsonResponseHandler {

    @Override
    public void onSuccess(final JSONObject response) {
        if (response != null) {
            try {
                // A response without a data object throws here, and the catch below swallows it
                // before the local time is updated.
                JSONObject categories = response.optJSONObject("data").optJSONObject("list");
                // Runs before the list check, so a response with no list also counts as up to
                // date.
                CategoryCache.setLocalCategoryUpdateTime(CategoryCache.getCategoryUpdateTime());
                if(categories != null) {
                    // 保存完整响应，读取时按 data.list 解析
                    CategoryCache.saveCategoryJson(response.toString());
                    CategoryCache.parseCategories(categories);
                } else {
                    CategoryCache.saveCategoryJson("");
                    CategoryCache.useDefaultCategories();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        LogUtil.debug("getCategories error");
    }

    @Override
    public void onNetworkError(NetworkErrorException networkError) {
        LogUtil.debug("getCategories Network Not Reachable");
    }
}
