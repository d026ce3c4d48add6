/*
 * Handles the JSON reply of a user lookup for the comment user list screen by reading
 * data.username and handing it to a SetTitleRunnable on the activity. Parse errors are only
 * logged, and the failure and network-error callbacks are empty, so the title is left unchanged on
 * error.
 */
package com.dralalio.app.android.ui.page.comment;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends JsonResponseHandler {

    final CommentUserListActivity activity;

    UserInfoCallback(CommentUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // getJSONObject throws when data is missing or is not an object, which lands in the
            // catch below.
            JSONObject data = response.getJSONObject("data");
            final String name = data.optString("username");
            // runOnUiThread runs the title update on the main thread, directly if already there,
            // otherwise by posting it.
            activity.runOnUiThread(new SetTitleRunnable(this, name));
        } catch (JSONException e) {
            LogUtil.error("getUserName JSON EXCEPTION: ", e);
        }
    }

    @Override
    public void onFailure(Throwable e, String responseString) {

    }

    @Override
    public void onNetworkError(NetworkErrorException error) {

    }
}
