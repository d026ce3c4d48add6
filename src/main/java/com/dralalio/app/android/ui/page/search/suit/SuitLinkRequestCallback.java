/*
 * Handles the response to a direct-link lookup for one keyword. A non-empty data object that
 * parses to links replaces the activity's directLinks and posts SuitLinkResultUpdater to show
 * them. An empty or missing data object posts SuitEmptyResultRunnable, and a null response posts
 * SuitErrorResultRunnable; both fall back to a plain keyword search. Request failures and network
 * errors call that same keyword search directly.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class SuitLinkRequestCallback extends JsonResponseHandler {

    final SearchSuitActivity activity;
    /**
     * The keyword the lookup was made for; the posted runnables read it to filter the results or
     * to fall back.
     */
    final String keyword;

    SuitLinkRequestCallback(SearchSuitActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (data != null) {
            JSONObject jsonData = data.optJSONObject("data");
            if (jsonData != null && jsonData.length() > 0) {
                List<SearchDirectLink> directLinks = SearchDirectLink.parseJsonToList(jsonData);
                // A non-empty data object that parses to no links leaves the old links and falls
                // back to a plain keyword search.
                if (directLinks != null && !directLinks.isEmpty()) {
                    // Clearing before adding leaves directLinks holding only this response's links
                    // by the time the updater is posted.
                    activity.directLinks.clear();
                    activity.directLinks.addAll(directLinks);
                    activity.runOnUiThread(new SuitLinkResultUpdater(this));
                } else {
                    activity.runOnUiThread(new SuitEmptyResultRunnable(this));
                }
            } else {
                activity.runOnUiThread(new SuitEmptyResultRunnable(this));
            }
        } else {
            activity.runOnUiThread(new SuitErrorResultRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String responseString) {
        // Unlike the success paths, the fallback here is called directly rather than posted
        // through runOnUiThread.
        SearchSuitActivity.searchByKeyword(activity, this.keyword);
    }

    @Override
    public void onNetworkError(NetworkErrorException t) {
        SearchSuitActivity.searchByKeyword(activity, this.keyword);
    }
}
