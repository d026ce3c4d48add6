/*
 * Reloads the feedback list through the data model. It passes a load listener, built with false
 * and a fetch task created with (true, false), to dataModel.load.
 */
package com.dralalio.app.android.ui.page.feedback;

class RefreshListRunnable implements Runnable {
    final FeedbackListActivity activity;

    RefreshListRunnable(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dataModel.load(activity.createLoadListener(activity.dataModel,
                    false, activity.createFetchTask(true, false)));
    }
}
