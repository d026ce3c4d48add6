package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

final class SuitTagsResponseHandler extends JsonResponseHandler {
    final SuitTagsCallback callback;
    final Context context;

    SuitTagsResponseHandler(SuitTagsCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response does nothing and calls no callback.
        if(response != null) {
            try {
                JSONObject data = response.getJSONObject("data");
                // A missing "data" throws before this line, so the local time stays unchanged and
                // a later server time update can trigger another fetch.
                SuitTagUtils.setLocalUpdateTime(SuitTagUtils.getServerUpdateTime());
                SuitTagUtils.saveSuitTagsFromJson(data);
                if(this.callback != null) {
                    this.callback.onSuccess();
                }
            } catch (JSONException e) {
                LogUtil.error("getDataFromServer error", e);
                if(this.callback != null) {
                    this.callback.onError(2, "parse error");
                }
            }
        }

    }

    @Override
    public void onFailure(Throwable error, String content) {
        LogUtil.debug("getSuitList error");
        if(this.callback != null) {
            // A null error produces the message "error = " with nothing after it.
            this.callback.onError(2, "error = " + (error == null?"":error.getMessage()));
        }

    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        LogUtil.debug("getSuitList Network Not Reachable");
        if(this.callback != null) {
            // The message text comes from a string resource of the stored context.
            this.callback.onError(3, this.context.getString(2131231485));
        }

    }
}
