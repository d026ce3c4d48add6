/*
 * Feeds WebView load progress, page titles and console output into a CMBCWebActivity's progress
 * bar, title view and debug log. On a complete load it does not hide the bar itself. Instead it
 * sends the current URL as message 1 on the activity's webHandler.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dralalio.app.android.utils.LogUtil;

class CmbcWebChromeClient extends WebChromeClient {

    final CMBCWebActivity activity;

    CmbcWebChromeClient(CMBCWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is left as it is; the code-1 message is what leads to
        // hideProgressDelayed.
        if (newProgress == 100) {
            view.requestFocus();
            Message msg = activity.webHandler.obtainMessage(1);
            msg.obj = view.getUrl();
            activity.webHandler.sendMessage(msg);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleView.setText(title);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        LogUtil.debug(cm.message());
        // Returning true marks the console message as handled here.
        return true;
    }
}
