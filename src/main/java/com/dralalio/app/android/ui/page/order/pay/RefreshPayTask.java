/*
 * Runnable that calls onPayFinished with the flag fixed at construction, so that call can be
 * posted to a handler or thread.
 */
package com.dralalio.app.android.ui.page.order.pay;

class RefreshPayTask implements Runnable {

    final MyPaySetActivity activity;
    final boolean refresh;

    RefreshPayTask(MyPaySetActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        activity.onPayFinished(refresh);
    }
}
