/*
 * Handles two message codes for a CMBCWebActivity: code 1 calls hideProgressDelayed, and code 2
 * loads the URL carried in obj and then shows progress. A missing obj loads an empty string. The
 * weak reference lets a closed activity be collected while messages are still queued.
 */
package com.dralalio.app.android.ui.page.web;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;

class CmbcWebHandler extends Handler {

    private final WeakReference<CMBCWebActivity> activityRef;

    CmbcWebHandler(CMBCWebActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final CMBCWebActivity activity = activityRef.get();
        // Drops the message once the activity has been collected or the thread is interrupted.
        if (activity == null || Thread.currentThread().isInterrupted()) {
            return;
        }

        switch (msg.what) {
            case 1: {
                // Discards other queued code-1 messages, so repeated full-progress reports
                // collapse into this one hide.
                removeMessages(1);
                activity.hideProgressDelayed();
                break;
            }
            case 2: {
                String url = msg.obj != null ? msg.obj.toString() : "";
                LogUtil.debug("所有的webview的url: " + url);
                WebView v = activity.webView;
                if (!(v instanceof View))
                    v.loadUrl(url);
                else
                    VdsAgent.loadUrl((View) v, url);
                activity.showProgress();
                break;
            }
        }
    }
}
