package com.dralalio.app.android.ui.page.feedback;

import android.accounts.NetworkErrorException;
import android.os.Message;

import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

/**
 * Parses a page of feedback and forwards it to the UI handler. `what` chooses the handler branch:
 * 1 (a sent text) clears the input first, 3 (a sent image) only appends.
 */
class FeedbackLoadCallback extends JsonResponseHandler {
    final FeedbackListActivity activity;
    final int what;

    FeedbackLoadCallback(FeedbackListActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject json = response.optJSONObject("data");
        // A response without a "data" object sends a message with no list, so the handler still
        // stops the loading.
        if (json != null) {
            // The parser adds the automatic reply only while no service reply (type 6) has come.
            boolean more = !activity.dataModel.hasServiceFeedback;
            List<CYZSFeedback> feedbackList =
                    CYZSFeedback.parseToObject(json, more);
            activity.flagServiceFeedback(feedbackList);
            activity.dataModel.markShowTimes(feedbackList, true, true);
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = feedbackList;
            activity.handler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = what;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Message msg = Message.obtain();
        // Both failure paths use what 2. Without an error message, the handler shows its default
        // toast.
        msg.what = 2;
        msg.obj = error.getMessage();
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        Message msg = Message.obtain();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
