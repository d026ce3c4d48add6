/*
 * Runnable that shows the loading indicator of the stored context, which must be a BaseActivity or
 * run() throws ClassCastException.
 */
package com.dralalio.app.android.utils;

import android.content.Context;

import com.dralalio.app.android.ui.base.activity.BaseActivity;

final class ActivityRefreshRunnable implements Runnable {
    final Context context;

    ActivityRefreshRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ((BaseActivity) context).showLoading();
    }
}
