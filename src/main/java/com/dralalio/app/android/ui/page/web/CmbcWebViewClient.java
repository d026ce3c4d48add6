/*
 * Routes URL loads in the CMBCWebActivity WebView. The CMBKeyboardFunc helper gets first claim on
 * each URL, a host of aionclientnotify makes the activity go back, and anything else falls to
 * default WebViewClient handling. Each finished page load then calls reloadIfNeeded on the
 * activity.
 */
package com.dralalio.app.android.ui.page.web;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cmb.pb.util.CMBKeyboardFunc;

import com.dralalio.app.android.utils.LogUtil;

class CmbcWebViewClient extends WebViewClient {
    final CMBCWebActivity activity;

    CmbcWebViewClient(CMBCWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;
        LogUtil.debug("load url = " + url);
        // A new CMBKeyboardFunc is built for each URL, and when it handles the call, loading stops
        // here with true.
        if (new CMBKeyboardFunc(this.activity).HandleUrlCall(view, url)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        LogUtil.debug("load url = " + uri.getHost());
        // URLs such as "tel:" or "about:blank" carry no host
        if (uri.getHost() != null && uri.getHost().toLowerCase().equals("aionclientnotify")) {
            // The host match is case-insensitive through toLowerCase, and the load is consumed by
            // returning true instead of navigating.
            this.activity.goBack(null);
        } else {
            handled = super.shouldOverrideUrlLoading(view, url);
        }
        return handled;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtil.debug("CYZS WEBACTIVITY onPageFinished url = " + url);
        this.activity.reloadIfNeeded();
    }
}
