/*
 * Watches AuthLogin's WebView: page start and finish become messages 2 and 3 on its handler to
 * show and hide the progress bar, SSL errors cancel the load, and a navigation to a yd-scheme URL
 * is treated as the authorization result. That URL's query is read into AuthCallbackData along
 * with the activity's authCode and opType, and passed to LoginHelper.handleAuthCallback with a new
 * AuthLoginCallback and the redirect flag.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralalio.app.android.utils.AuthCallbackData;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;

class AuthWebViewClient extends WebViewClient{

    final AuthLogin activity;

    AuthWebViewClient(AuthLogin activity){
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // the query may carry the session, so only the part before it is logged
        LogUtil.debug("授权 web view is loading => " + url.split("\\?")[0]);

        Uri callbackUri = Uri.parse(url);
        boolean handled = false;
        // Only yd-scheme URLs are intercepted; returning false for others lets the WebView load
        // them itself.
        if (callbackUri.getScheme() != null && callbackUri.getScheme().equals("yd")) {
            String originUserId = null;
            String originSessionToken = null;
            String userId = null;
            String session = null;
            // The result parameter must be present and numeric, as parseInt throws otherwise.
            int result = Integer.parseInt(callbackUri.getQueryParameter("result"));
            int authCode = activity.authCode;
            int opType = activity.opType;
            // Result 1 carries a new userId and session, 2 carries the origin pair, and any other
            // result leaves all four null.
            switch (result) {
                case 1:
                    userId = callbackUri.getQueryParameter("userId");
                    session = callbackUri.getQueryParameter("session");
                    break;
                case 2:
                    originUserId = callbackUri.getQueryParameter("originUserId");
                    originSessionToken = callbackUri.getQueryParameter("originSessionId");
                    break;
            }
            AuthCallbackData callbackData = new AuthCallbackData(originUserId,originSessionToken,userId, session, result,authCode,opType);
            LoginHelper.handleAuthCallback(activity,callbackData,activity.createAuthCallback(),
                    activity.redirectToMain);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
       activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.handler.sendEmptyMessage(3);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the request, so that page does not load.
        handler.cancel();
    }
}
