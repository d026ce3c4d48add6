/*
 * Caches the recommend list from the server: on success, the data object's recommendList is stored
 * as a JSON string under the remind__list setting. Failures show the error message, or a fixed
 * string resource when it is empty. Network errors show that same resource.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class RecommendListCallback extends JsonResponseHandler {
    final WhatToWearActivity activity;

    RecommendListCallback(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject dataObject = response.optJSONObject("data");
            // The reply must carry data.recommendList. If either key is missing, optJSONObject
            // returns null and the next call throws NullPointerException.
            AppSettings.getInstance().putString("remind__list", dataObject.optJSONObject("recommendList").toString());
        }
    }

    @Override
    public void onFailure(Throwable error, String failure) {
        String message = error.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(this.activity.getString(2131231485));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(2131231485);
    }
}
