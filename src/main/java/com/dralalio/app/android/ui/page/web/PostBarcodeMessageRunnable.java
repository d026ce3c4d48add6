/*
 * Passes text to the activity's main handler as message 8, the message BarcodeCallbackRunnable
 * uses for its javascript: URL. The text is sent only when the WebView's current URL passes
 * UrlUtils.isOwnServerUrl and is dropped otherwise.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Message;

import com.dralalio.app.android.utils.UrlUtils;

class PostBarcodeMessageRunnable implements Runnable {
    final CyzsWebActivity activity;
    final String text;

    PostBarcodeMessageRunnable(CyzsWebActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // The URL is read when run executes, so a page change before then decides the check.
        if (UrlUtils.isOwnServerUrl(this.activity.webView.getUrl())) {
            Message message = this.activity.mainHandler.obtainMessage(8);
            message.obj = this.text;
            this.activity.mainHandler.sendMessage(message);
        }
    }
}
