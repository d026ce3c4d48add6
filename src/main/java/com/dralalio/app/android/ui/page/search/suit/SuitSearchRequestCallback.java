/*
 * Callback for a direct link lookup on the query that routes each outcome back to the activity.
 * Failures and network errors show suggestions for the query at once. Success results are posted
 * to the UI thread: links that are found refresh the direct link list through SuitListRefreshTask,
 * data without links falls back through SuitFallbackSearchTask, and a null body goes through
 * SuitNetworkFailTask.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class SuitSearchRequestCallback extends JsonResponseHandler
{
    final SearchSuitActivity activity;
    final String query;

    SuitSearchRequestCallback(final SearchSuitActivity activity, final String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onFailure(final Throwable t, final String s) {
        // Unlike the success paths, this calls the activity directly without posting to the UI
        // thread.
        this.activity.showSuggestions(this.query);
    }

    @Override
    public void onNetworkError(final NetworkErrorException ex) {
        this.activity.showSuggestions(this.query);
    }

    @Override
    public void onSuccess(final JSONObject jsonObject) {
        if (jsonObject != null) {
            final JSONObject data = jsonObject.optJSONObject("data");
            // If the data holds links, they replace the direct link list and the list is refreshed
            // on the UI thread. If the data is non-empty but parses to no links, it takes the
            // fallback path.
            if (data != null && data.length() > 0) {
                final List<SearchDirectLink> links = SearchDirectLink.parseJsonToList(data);
                if (links != null && !links.isEmpty()) {
                    // The shared list is replaced in place before the refresh is posted, so the
                    // refresh task filters the new links.
                    this.activity.directLinks.clear();
                    this.activity.directLinks.addAll(links);
                    this.activity.runOnUiThread(new SuitListRefreshTask(this));
                } else {
                    this.activity.runOnUiThread(new SuitFallbackSearchTask(this));
                }
                return;
            }
            this.activity.runOnUiThread(new SuitFallbackSearchTask(this));
            return;
        }
        this.activity.runOnUiThread(new SuitNetworkFailTask(this));
    }
}
