/*
 * Handles the response to a user search for one keyword by filling the activity's searchResults
 * and posting a runnable that shows the results for that keyword. Parsed links are added before
 * UserResultRunnable is posted. Empty or missing data posts UserEmptyResultRunnable, and a null
 * response posts UserErrorResultRunnable. Failures and network errors call showSearchResults
 * directly, so every path ends in showSearchResults with the same keyword.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class UserSearchCallback extends JsonResponseHandler {

    final SearchUserActivity activity;
    final String keyword;

    UserSearchCallback(SearchUserActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(JSONObject data) {
        if (data != null) {
            JSONObject jsonData = data.optJSONObject("data");
            // Cleared on every non-null response before parsing, so old results never mix with new
            // ones; a null response skips this step and keeps the old list.
            this.activity.searchResults.clear();
            if (jsonData != null && jsonData.length() > 0) {
                List<SearchDirectLink> directLinks = SearchDirectLink.parseJsonToList(jsonData);
                // If parsing yields nothing, the list stays empty and the drop-down is
                // refreshed as an empty result.
                if (directLinks != null && !directLinks.isEmpty()) {
                    this.activity.searchResults.addAll(directLinks);
                    this.activity.runOnUiThread(new UserResultRunnable(this));
                    return;
                }
                this.activity.runOnUiThread(new UserEmptyResultRunnable(this));
                return;
            }

            this.activity.runOnUiThread(new UserEmptyResultRunnable(this));
            return;
        }

        this.activity.runOnUiThread(new UserErrorResultRunnable(this));
    }

    @Override
    public void onFailure(Throwable throwable, String responseString) {
        // searchResults is not changed here, so the previous list is shown again for this keyword.
        this.activity.showSearchResults(this.keyword);
    }

    @Override
    public void onNetworkError(NetworkErrorException t) {
        this.activity.showSearchResults(this.keyword);
    }
}
