/*
 * Reloads the feedback list by asking the activity's data model to load, passing a listener the
 * activity builds around a new fetch task.
 */
package com.dralalio.app.android.ui.page.feedback;

class RefreshListTask implements Runnable {
    final FeedbackListActivity activity;

    RefreshListTask(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The listener gets false and the fetch task gets true, false; what these flags mean is
        // defined in the activity.
        this.activity.dataModel.load(this.activity.createLoadListener(this.activity.dataModel,
                false, this.activity.createFetchTask(true, false)));
    }
}
