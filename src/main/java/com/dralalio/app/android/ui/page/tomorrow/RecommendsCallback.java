/*
 * Loads recommendation categories for the fragment. On success, the data object is parsed into
 * fragment.categories, and RefreshRunnable then runs showCategories on the activity's UI thread.
 * Failures show the error message or a fixed string, and network errors show another fixed string.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSRecommendsCategory;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class RecommendsCallback extends JsonResponseHandler {
    final WhatToWearRecommendFragment fragment;

    RecommendsCallback(WhatToWearRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // categories is replaced before the refresh is queued, so showCategories sees the new
        // list.
        fragment.categories = CYZSRecommendsCategory.parseListFromJson(response.optJSONObject("data"));
        fragment.activity.runOnUiThread(new RefreshRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showResToast(2131231365);
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(2131231485);
    }
}
