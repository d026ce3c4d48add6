/*
 * Receives the user tip response for one keyword and refreshes the activity's suggestion dropdown.
 * onSuccess rebuilds the shared directLinks list and posts one of three runnables, each of which
 * shows suggestions for the stored keyword; the failure paths call showSuggestions directly.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class SearchUsersCallback extends JsonResponseHandler {
    final SearchUserActivity activity;
    /**
     * Keyword of the request this callback belongs to, so the dropdown filters by the text that
     * was actually queried.
     */
    final String keyword;

    SearchUsersCallback(SearchUserActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject jsonObject = response.optJSONObject("data");
            // Cleared before parsing, so a response with no data leaves the list empty rather than
            // showing older links.
            activity.directLinks.clear();
            if (jsonObject != null && jsonObject.length() > 0) {
                List<SearchDirectLink> directLinks = SearchDirectLink.parseJsonToList(jsonObject);
                // If a non-empty data object parses to no links, the list stays empty and the
                // empty result is posted.
                if (directLinks != null && !directLinks.isEmpty()) {
                    activity.directLinks.addAll(directLinks);
                    activity.runOnUiThread(new ResultsShowRunnable(this));
                } else {
                    activity.runOnUiThread(new EmptyResultRunnable(this));
                }
            } else {
                activity.runOnUiThread(new EmptyResultRunnable(this));
            }
        } else {
            activity.runOnUiThread(new ErrorShowRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // The list is not cleared here, so filtering runs over whatever links the last success
        // left.
        activity.showSuggestions(keyword);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.showSuggestions(keyword);
    }
}
