/*
 * Handles the JSON reply to a recommendation request on behalf of a SearchRecommendView. On
 * success, the object under "data" is parsed. If parsing yields a result and the view's context is
 * an Activity, ShowRecommendTask is posted to that Activity's UI thread. Failures and network
 * errors go to the view's error listener when one is set.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.accounts.NetworkErrorException;
import android.app.Activity;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.search.model.SearchRecommendResult;

import org.json.JSONObject;

class RecommendResponseHandler extends JsonResponseHandler {
    final SearchRecommendView view;

    RecommendResponseHandler(SearchRecommendView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(JSONObject data) {
        SearchRecommendResult result = SearchRecommendResult.parse(data
                .optJSONObject("data"));
        // A null parse result, or a context that is not an Activity, means nothing is shown.
        if (result != null && view.context instanceof Activity) {
            ((Activity) view.context).runOnUiThread(new ShowRecommendTask(this, result));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        if (view.errorListener != null) {
            view.errorListener.onFailure(error, content);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        super.onNetworkError(e);
        if (view.errorListener != null) {
            // Network errors pass on the exception's cause with an empty content string.
            view.errorListener.onFailure(e.getCause(), "");
        }
    }

}
