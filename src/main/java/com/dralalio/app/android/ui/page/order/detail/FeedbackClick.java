/*
 * Opens the feedback list for the activity's current order id, passing null for the three middle
 * arguments and 2 last; orderId is read at click time.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;

class FeedbackClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;

    FeedbackClick(CYZSOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        FeedbackListActivity.start(activity, activity.orderId, null, null, null, 2);
    }
}
