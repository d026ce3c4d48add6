package com.dralalio.app.android.ui.page.feedback;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SendClickListener extends DebouncedClickListener {
    final FeedbackListActivity activity;

    SendClickListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        String content = activity.commentWidget.getContent();
        // Null or empty input sends nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        activity.prepareSend();
        // The input is cleared before the request goes out, so the text is gone even if sending
        // fails.
        activity.commentWidget.clearContent();

        int type = activity.getSelectedType();
        activity.feedbackController.send(activity.rightOrService, content, null, type,
                activity.buildParams(type), activity.dataModel.getSelectedIds(),
                activity.reserve, activity.createTypedCallback(1));
    }
}
