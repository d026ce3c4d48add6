/*
 * Turns the outcome of a comment post into messages for the given Handler. Message what 1 carries
 * the response JSON and the posted comment as a parcel under the key "comment", what 2 carries an
 * error text, and what 3 signals a network error. These codes match the cases that CommentHandler
 * handles.
 */
package com.dralalio.app.android.ui.base.activity;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CommentCallback extends JsonResponseHandler {
    final BaseCommentListActivity activity;
    final CYZSComment comment;
    final Handler handler;

    CommentCallback(BaseCommentListActivity activity, CYZSComment comment, Handler handler) {
        this.activity = activity;
        this.comment = comment;
        this.handler = handler;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // A null response sends nothing, so this class never sends what 1 with a null object.
        if (json != null) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = json;
            Bundle bundle = new Bundle();
            bundle.putParcelable("comment", this.comment);
            message.setData(bundle);
            this.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String response) {
        String str = throwable.getMessage();
        // Uses a string resource from the activity when the throwable has no message.
        if (TextUtils.isEmpty(str)) {
            str = this.activity.resources.getString(2131231793);
        }
        Message message = Message.obtain();
        message.what = 2;
        message.obj = str;
        this.handler.sendMessage(message);
    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {
        this.handler.sendEmptyMessage(3);
    }
}
