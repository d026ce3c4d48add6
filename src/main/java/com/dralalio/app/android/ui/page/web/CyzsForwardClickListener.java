/*
 * On a debounced tap, dismisses dialog 8 and then moves the activity's WebView one step forward in
 * its history.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 关闭对话框后网页前进
 */
class CyzsForwardClickListener extends DebouncedClickListener {

    final CyzsWebActivity activity;

    CyzsForwardClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.dismissDialog(8);
        activity.webView.goForward();
    }
}
