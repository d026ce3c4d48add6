/*
 * Routes each navigation of CyzsWebActivity's WebView and reacts to load results. Http urls are
 * loaded through the activity in choose-link mode, reloaded when session and user ids get
 * rewritten, or else left to the WebView. Tel: urls open the dialer, and other urls go to the
 * login handler or DeepLinkRouter. Connection errors on goods or click urls retry against a
 * configured ip. Each finished page resumes stats and may step back once after a login.
 */
package com.dralalio.app.android.ui.page.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.app.android.widget.ObservableWebView;

class CyzsWebViewClient
        extends WebViewClient {
    final CyzsWebActivity activity;

    CyzsWebViewClient(CyzsWebActivity activity) {
        this.activity = activity;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.debug("onPageStarted load url =  " + url);
        // Set before the base call on every page start, so pageUrl holds the most recently started
        // url.
        this.activity.pageUrl = url;
        super.onPageStarted(view, url, favicon);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result;
        LogUtil.debug("-load-url- = " + url);
        LogUtil.debug("load url original = " + this.activity.url);
        if (UrlUtils.isHttpUrl(url)) {
            // In-page mode loads through the activity, then still falls through to the Taobao
            // check below, and true is returned so the WebView does not load it again.
            boolean chooseLinkType = this.activity.hasChooseLinkType();
            if (chooseLinkType) {
                this.activity.loadUrl(url, true);
            } else if (url != null) {
                // Only a changed url is reloaded, with true returned; when the rewrite leaves the
                // url as it is, control falls through to the checks below.
                String rewrittenUrl = UrlUtils.replaceSessionAndUserId(url);
                if (!url.equals(rewrittenUrl)) {
                    ObservableWebView webView = this.activity.webView;
                    if (!(webView instanceof View)) {
                        webView.loadUrl(rewrittenUrl);
                    } else {
                        VdsAgent.loadUrl((View) webView, rewrittenUrl);
                    }
                    result = true;
                    return result;
                }
            }
            // Runs in both modes; in choose-link mode the activity has already been asked to load
            // this same url.
            if (UrlUtils.isNotLoginUrl(url)) {
                this.activity.updateChooseLinkTips();
                this.activity.checkGoodsId(url);
            }
            // Outside in-page mode the base class returns false here, so the WebView loads the url itself.
            result = chooseLinkType || super.shouldOverrideUrlLoading(view, url);
        } else {
            // Matches "tel:" anywhere in a non-http url; ACTION_DIAL shows the number in the
            // dialer without placing the call.
            if (url.contains("tel:")) {
                Uri localUri = Uri.parse(url);
                Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
                this.activity.startActivity(localIntent);
                result = true;
            } else {
                // App links are replaced by CyzsWebActivity.lastUrl, which is loaded in the
                // page instead.
                if (this.activity.handleLoginUrl(url)) {
                    this.activity.loadUrl(CyzsWebActivity.lastUrl, true);
                    result = true;
                    return result;
                }
                // Returning true stops the WebView from loading these urls itself.
                DeepLinkRouter.openUri(url, this.activity, false);
                result = true;
                return result;
            }
        }
        return result;
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // -6 is WebViewClient.ERROR_CONNECT. The view is cleared first, then the failed url is
        // reloaded with its host replaced by the configured ip; with no ip configured, nothing is
        // reloaded.
        if (((this.activity.isGoodsDetail) || (UrlUtils.isTaobaoClickUrl(failingUrl))) && (errorCode == -6)) {
            view.clearView();
            String taobaoClickIP = AppSettings.getInstance().getStringWithDefault("config_taobao_click_host_ip", "");
            LogUtil.debug("loadUrl taobao url is: taobaoClickIP = " + taobaoClickIP);
            if (!TextUtils.isEmpty(taobaoClickIP))
                this.activity.loadUrl(UrlUtils.replaceHost(failingUrl, taobaoClickIP), true);
        }
    }

    public void onPageFinished(WebView view, String url) {
        LogUtil.debug("CYZS WEBACTIVITY onPageFinished url = " + url);
        // ReloadPageListener sets pendingStats before reloading, and this call runs on every
        // finished page.
        this.activity.resumePendingStats();
        if (UrlUtils.isTaobaoUrl(url)) {
            // Message 12 is delayed 4000 ms and is sent only for urls that pass
            // UrlUtils.isTaobaoUrl.
            this.activity.mainHandler.sendEmptyMessageDelayed(12, 4000L);
        }
        // loginReturn is static, so it is shared by every instance; clearing it after one goBack
        // keeps later finished pages from stepping back too.
        if (CyzsWebActivity.loginReturn) {
            this.activity.webView.goBack();
            CyzsWebActivity.loginReturn = false;
        }
    }
}
