/*
 * Handles a debounced tap on the customer-service phone entry. It records a
 * "customerService"/"clickPhone" tracking event first and then opens the dial screen from the
 * feedback list activity.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

class CallServiceClickListener extends DebouncedClickListener {
    final FeedbackListActivity activity;

    CallServiceClickListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        EventStats.trackEventWithType("",
                "", "customerService",
                "clickPhone", null);
        AppContext.goToDialActivity(activity);
    }
}
