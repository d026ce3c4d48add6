/*
 * Feeds WebView load events back into CyzsWebActivity. Each progress value goes to its progress
 * bar, and completion sends a handler message. The page title goes to its title view, and console
 * output goes to the debug log.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dralalio.app.android.utils.LogUtil;

class CyzsWebChromeClient
        extends WebChromeClient {
    final CyzsWebActivity activity;

    CyzsWebChromeClient(CyzsWebActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        this.activity.progressBar.setProgress(newProgress);
        // At 100 the bar is left as it is and message 1, carrying the page url, goes to
        // mainHandler; any lower value makes the bar visible again.
        if (newProgress == 100) {
            view.requestFocus();
            Message localMessage = this.activity.mainHandler.obtainMessage(1);
            localMessage.obj = view.getUrl();
            this.activity.mainHandler.sendMessage(localMessage);
        } else {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.activity.pendingTitle = title;
        this.activity.titleView.setText(this.activity.pendingTitle);
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        LogUtil.debug(consoleMessage.message());
        return true;
    }
}
