/*
 * On the first touch of its view, sets uploadPending and removes itself, so later touches do
 * nothing. Returning false leaves the event to the view.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.view.MotionEvent;
import android.view.View;

class FeedbackTouchListener implements View.OnTouchListener {
    final FeedbackListActivity activity;

    FeedbackTouchListener(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.uploadPending = true;
        view.setOnTouchListener(null);
        return false;
    }
}
