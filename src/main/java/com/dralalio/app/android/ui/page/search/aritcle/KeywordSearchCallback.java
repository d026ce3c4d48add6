package com.dralalio.app.android.ui.page.search.aritcle;

import android.os.Handler;
import android.os.Looper;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of article.search for one page of one keyword. Page 1 starts a new search (keyword kept,
 * history saved); a later page whose keyword is no longer the current one is dropped.
 */
class KeywordSearchCallback extends JsonResponseHandler {
    final SearchAritcleFragment fragment;
    final int page;
    final String keyword;

    KeywordSearchCallback(SearchAritcleFragment fragment, int page, String keyword) {
        this.fragment = fragment;
        this.page = page;
        this.keyword = keyword;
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
        if (fragment.getActivity() == null || (page > 1 && !keyword.equals(fragment.currentKeyword))) {
            fragment.isLoading = false;
            return;
        }
        JSONObject data = res == null ? null : res.optJSONObject("data");
        JSONArray list = data == null ? null : data.optJSONArray("list");
        if (page == 1) {
            fragment.currentKeyword = keyword;
            fragment.saveHistory(keyword);
        }
        fragment.pageNumber = page;
        // The size of the last page; a full page means there may be more.
        fragment.pageCount = list == null ? 0 : list.length();
        fragment.isLoading = false;
        fragment.showArticleResults(list, data == null ? 0 : data.optInt("type"));
    }

    @Override
    public void onFailure(Throwable throwable, String errorCode) {
        fragment.isLoading = false;
        if (fragment.activity != null) {
            fragment.activity.hideLoading();
        }
    }
}
