/*
 * Client for the splash web view: each URL the page navigates to is loaded again through
 * VdsAgent.loadUrl, and the default override result is then returned.
 */
package com.dralalio.app.android.ui.page.launch;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;

class StartWebViewClient extends WebViewClient {

    final AppStart appStart;

    StartWebViewClient(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A WebView is always a View, so only the VdsAgent branch runs for a non-null view.
        if (!(view instanceof View)) {
            view.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
