package com.dralalio.app.android.ui.page.search.aritcle;

import android.os.Handler;
import android.os.Looper;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Answer of article.getSearchTip: data.links fills the link rows and data.list the suggested
 * articles of the result list.
 */
class SearchResultCallback extends JsonResponseHandler {
    final SearchAritcleFragment fragment;

    SearchResultCallback(SearchAritcleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final JSONObject res) {
        // Answers come in on the request pool; the views are changed on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(res);
                }
            });
            return;
        }
        JSONObject data = res == null ? null : res.optJSONObject("data");
        if (data == null || fragment.getActivity() == null) {
            return;
        }
        fragment.showKeywordLinks(data.optJSONArray("links"));
        fragment.showAssociateItems(data.optJSONArray("list"));
    }

    @Override
    public void onFailure(Throwable throwable, String errorCode) {
        if (fragment.activity != null) {
            fragment.activity.hideLoading();
        }
    }
}
