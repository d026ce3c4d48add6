package com.dralalio.app.android.ui.base.activity;

/**
 * Applies a page state (loading, empty, error, normal) to a BaseWaterfallActivity on the UI thread.
 */
class WaterfallStateTask implements Runnable {

    final BaseWaterfallActivity activity;
    final int state;

    WaterfallStateTask(BaseWaterfallActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        activity.setState(state);
    }
}
