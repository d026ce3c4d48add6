/*
 * Turns a goods-comment reply into CYZSComment items and delivers them to the ResultCallback, on
 * the activity's UI thread when one is set. Each value of the "data" object is parsed as one
 * comment. Failure, network error and API error each produce an error DataMessage instead.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class CommentCallback extends JsonResponseHandler {
    final CommentDataAccessor accessor;
    final ResultCallback callback;
    final boolean refresh;

    CommentCallback(CommentDataAccessor dataAccessor, ResultCallback resultCallback, boolean refresh) {
        this.accessor = dataAccessor;
        this.callback = resultCallback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject optJSONObject = response.optJSONObject("data");
            // A missing "data" object becomes an empty one, so the caller still gets a result,
            // with zero items.
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
            }
            ArrayList comments = new ArrayList();
            // Every key of "data" is treated as one comment object, whatever the key's name.
            // Values that CYZSComment.parseObjectFromJSON cannot parse come back null and are
            // skipped, so the list size counts only parsed comments.
            Iterator keys = optJSONObject.keys();
            while (keys.hasNext()) {
                CYZSComment comment = CYZSComment.parseObjectFromJSON(optJSONObject.optJSONObject((String) keys.next()));
                if (comment != null) {
                    comments.add(comment);
                }
            }
            // With an activity the result goes through CommentUiRunnable on the UI thread.
            // Otherwise onResult runs on the thread that called onSuccess.
            if (this.accessor.activity != null) {
                this.accessor.activity.runOnUiThread(new CommentUiRunnable(this, comments));
            } else {
                this.callback.onResult(DataMessage.ofListNoJson(comments.size(), this.accessor.getAppendNum(this.refresh, comments, 1), this.accessor.getTotalNum(), this.accessor.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        ResultCallback resultCallback = this.callback;
        // The fixed retry text replaces a null or empty exception message.
        if (TextUtils.isEmpty(message)) {
            message = "请求失败了，请重试~";
        }
        resultCallback.onResult(DataMessage.ofError(message));
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        // Every network error gets the same fixed message, whatever the exception says.
        this.callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException controllerException) {
        // Every API error is reported with the fixed not-logged-in message, whatever the
        // ControllerException holds.
        this.callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
