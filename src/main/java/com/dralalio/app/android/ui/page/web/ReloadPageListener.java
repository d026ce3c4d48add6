/*
 * On click, closes dialog 8, shows progress and reloads the page. It then sets pendingStats, so
 * the finishing reload reaches resumePendingStats with the flag on.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ReloadPageListener
        extends DebouncedClickListener {
    final CyzsWebActivity activity;

    ReloadPageListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.dismissDialog(8);
        this.activity.showProgress();
        this.activity.webView.reload();
        this.activity.pendingStats = true;
    }
}
