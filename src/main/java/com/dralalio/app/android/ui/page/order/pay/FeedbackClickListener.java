/*
 * Debounced click handler that opens the feedback list from PayResultActivity through
 * FeedbackListActivity.start; it does not finish PayResultActivity itself.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;

class FeedbackClickListener extends DebouncedClickListener {
    final PayResultActivity activity;

    FeedbackClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        FeedbackListActivity.start(activity);
    }
}
