/*
 * Handles the reply to the combined-search hot keyword request from loadCombineHotKeys. The data
 * object of a successful reply becomes a HotSearchData. It is posted to the UI thread as a
 * HotKeysRunnable, but only when parsing gives a non-null result and the view's context is an
 * Activity. Failures and network errors are passed to the view's resultListener; network errors
 * send the exception's cause and an empty message.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.accounts.NetworkErrorException;
import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.search.model.HotSearchData;

import org.json.JSONObject;

class HotKeysCallback extends JsonResponseHandler {
    final SearchRecommendView owner;

    HotKeysCallback(SearchRecommendView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject json = jsonObject.optJSONObject("data");
        final HotSearchData result = HotSearchData.fromJson(json);

        if (result != null && owner.context instanceof Activity) {
            ((Activity)owner.context).runOnUiThread(new HotKeysRunnable(this, result));
        }
    }

    @Override
    public void onFailure(Throwable exception, String message) {
        if (owner.resultListener != null) {
            owner.resultListener.onError(exception, message);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        super.onNetworkError(e);
        if (owner.resultListener != null) {
            owner.resultListener.onError(e.getCause(), "");
        }
    }
}
