/*
 * Handles the user info response for CommentUserListActivity. On success it reads data.username
 * and posts a SetTitleRunnable to the UI thread. Failures and network errors are ignored, which
 * leaves the title as it was.
 */
package com.dralalio.app.android.ui.page.comment;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UserNameCallback extends JsonResponseHandler {

    final CommentUserListActivity activity;

    UserNameCallback(CommentUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // A missing data object throws JSONException, which is only logged; optString yields
            // an empty string for a missing name.
            JSONObject data = response.getJSONObject("data");
            final String userName = data.optString("username");
            activity.runOnUiThread(new SetTitleRunnable(this, userName));

        } catch (JSONException e) {
            LogUtil.error("getUserName JSON EXCEPTION: ", e);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
    }
}
