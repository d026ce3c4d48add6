/*
 * Handles the response to a keyword request for SearchActivity. A non-empty data object is parsed
 * into SearchDirectLink items, which replace the activity's directLinks and go to a
 * SuggestionUpdater posted on searchInput. Every other outcome ends in showSuggestions with the
 * same keyword: empty data, a parse with no links, a failure or a network error.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class SearchRequestCallback extends JsonResponseHandler {
    final SearchActivity activity;
    final String keyword;

    SearchRequestCallback(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JSONObject res) {
        // A finishing activity or a missing input ends handling here, so late responses leave the
        // screen untouched.
        if (res == null || activity.isFinishing() || activity.searchInput == null) {
            return;
        }
        JSONObject data = res.optJSONObject("data");
        if (data == null || data.length() == 0) {
            // Empty data goes through runOnUiThread, so showSuggestions runs on the UI thread.
            activity.runOnUiThread(new RetrySearchRunnable(this));
        } else {
            List<SearchDirectLink> links = SearchDirectLink.parseJsonToList(data);
            // A response that parses to no links leaves the previous directLinks and takes the
            // empty-suggestion path.
            if (links == null || links.isEmpty()) {
                activity.runOnUiThread(new RetrySearchRunnable(this));
            } else {
                // Clearing before addAll makes directLinks hold only this response's links.
                activity.directLinks.clear();
                activity.directLinks.addAll(links);
                activity.searchInput.post(new SuggestionUpdater(this, links));
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.showSuggestions(keyword);
    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {
        activity.showSuggestions(keyword);
    }
}
