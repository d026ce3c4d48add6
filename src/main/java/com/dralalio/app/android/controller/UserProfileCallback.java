/*
 * Handles the reply to the avatar upload that UserController.uploadAvatars starts when no callback
 * is given. On success the data object is parsed into a CYZSUser, and a JSON error is only logged.
 * On a failure or a network error, the same two paths are queued in UnSyncSuitDb for the current
 * user, just as uploadAvatars does when offline.
 */
package com.dralalio.app.android.controller;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.db.UnSyncSuitDb;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UserProfileCallback extends JsonResponseHandler {

    final UserController controller;
    final String avatarUrl;
    final String avatarBackgroundUrl;

    UserProfileCallback(UserController controller, String avatarUrl, String avatarBackgroundUrl) {
        this.controller = controller;
        this.avatarUrl = avatarUrl;
        this.avatarBackgroundUrl = avatarBackgroundUrl;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The value parseToObject returns is not kept here.
            CYZSUser.parseToObject(response
                    .getJSONObject("data"));
        } catch (JSONException e) {
            LogUtil.error("exception", e);
        }
    }

    @Override
    public void onFailure(Throwable e, String strResponse) {
        // 上传失败时记录待同步的头像
        UnSyncSuitDb.saveUnSyncSuit(avatarUrl, avatarBackgroundUrl, AppContext.userId, 3);
    }

    @Override
    public void onNetworkError(NetworkErrorException networkError) {
        UnSyncSuitDb.saveUnSyncSuit(avatarUrl, avatarBackgroundUrl, AppContext.userId, 3);
    }

}
