/*
 * Fires on the Timer thread and hands the retry round to the activity's UI thread through
 * RetryRunnable.
 */
package com.dralalio.app.android.ui.page.main.tabmanager;

import java.util.TimerTask;

class RetryTask extends TimerTask {
    final TabManager owner;

    RetryTask(TabManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.runOnUiThread(new RetryRunnable(this));
    }
}
