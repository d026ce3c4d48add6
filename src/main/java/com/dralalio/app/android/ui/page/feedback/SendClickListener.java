/*
 * Sends the typed text as feedback on a debounced tap. Empty input is ignored; otherwise the
 * keyboard is hidden, the input is cleared, and the text is sent.
 */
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
        String content = activity.commentWidget.getInputText();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        activity.commentWidget.hideKeyboard();
        activity.commentWidget.clearInput();

        int type = activity.getSelectedType();
        // The request carries the selected type, its parameters, and the last own-message time.
        // Its callback is created with what 1, so the handler later clears the input and appends
        // the new rows.
        activity.feedbackController.sendFeedback(activity.rightOrService, content, null, type,
                activity.buildParams(type), activity.dataModel.getLastOwnTime(),
                activity.reserve, activity.createTypedCallback(1));
    }
}
