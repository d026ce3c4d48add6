/*
 * Parses the data object of a user response into a CYZSUser and hands it to UserRunnable on the UI
 * thread. On failure it toasts the error message, or a fixed fallback string when the message is
 * empty.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoRequestCallback extends JsonResponseHandler {

    final PersonalPage page;

    UserInfoRequestCallback(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response is ignored. A missing data object makes getJSONObject throw; the
        // exception is logged and the page is left unchanged.
        if(response != null) {
            try {
                CYZSUser user = CYZSUser.parseToObject(response.getJSONObject("data"));
                PersonalPage personalPage = this.page;
                UserRunnable runnable = new UserRunnable(this, user);
                personalPage.runOnUiThread(runnable);
            } catch (JSONException e) {
                LogUtil.error("getUserFeeds--> json exception", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        // Uses the same fallback rule as UserInfoCallback: an empty message shows the resource
        // string instead.
        if(TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(this.page.resources.getString(2131231365));
        } else {
            ImageLoadUtils.showToast(message);
        }

    }
}
