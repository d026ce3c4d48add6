/*
 * Handles the bind-phone submit response. The result is parsed into extraInfo, and the activity's
 * code field then picks the branch. Code 1 marks the signed-in user as having this number, saves
 * the user, posts a BIND_PHONE_SUCCESS event, shows msg and finishes. Failure sends empty message
 * 4 to the handler and shows a toast.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.UserDb;
import com.dralalio.app.android.event.BindPhoneEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class BindPhoneSubmitCallback extends JsonResponseHandler {
    final BindPhoneActivity activity;

    BindPhoneSubmitCallback(final BindPhoneActivity activity) {
        this.activity = activity;
    }

    // overrides:

    @Override
    public void onSuccess(final JSONObject data) {
        // extraInfo has to be set before the code-2 branch below reads its entries 0 and 1.
        this.activity.extraInfo = activity.parseCheckResult(data);
        if (this.activity.code == 1) {
            AppContext.user.hadPhoneNumber = true;
            // The number comes from the input field when the response arrives, not from the
            // response, so editing the field while the request is pending changes what gets saved.
            AppContext.user.phoneNumber = activity.phoneInput.getText().toString();
            UserDb.saveUser(AppContext.user);
            org.greenrobot.eventbus.EventBus.getDefault().post(new BindPhoneEvent(EventType.BIND_PHONE_SUCCESS, null));
            ImageLoadUtils.showToast(activity.msg);
            activity.finishBinding();
        }
        // Code 2 passes username and avatar from extraInfo to handler as message 3; other codes
        // do nothing.
        if (this.activity.code == 2) {
            final Message message = new Message();
            final Bundle bundle = new Bundle();
            bundle.putString("username", activity.extraInfo[0]);
            bundle.putString("avatar", activity.extraInfo[1]);
            message.setData(bundle);
            message.what = 3;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(final Throwable error, final String content) {
        // Message 4 is sent for every failure, before the toast and whatever the error message is.
        this.activity.handler.sendEmptyMessage(4);
        final String message = error.getMessage();
        // A null or empty error message falls back to a fixed string resource.
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(this.activity.getString(2131231485));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

}
