/*
 * Runs on the UI thread when the suit reply lists no goods; it only hides the loading view.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

class ShowEmptyRunnable implements Runnable {

    final SuitDetailCallback callback;

    ShowEmptyRunnable(SuitDetailCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();

    }
}
