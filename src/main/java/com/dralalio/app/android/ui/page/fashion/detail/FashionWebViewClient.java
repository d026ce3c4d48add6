/*
 * Keeps http links inside the fragment's web view and passes every other URL scheme to
 * DeepLinkRouter to open with the fragment's activity. After an http page finishes loading, it
 * runs a script that pushes the page body 100px down.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.UrlUtils;

class FashionWebViewClient extends WebViewClient {
    final FashionTopicDetailFragment fragment;

    FashionWebViewClient(FashionTopicDetailFragment fashionTopicDetailFragment) {
        this.fragment = fashionTopicDetailFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (UrlUtils.isHttpUrl(url)) {
            if (webView instanceof View) {
                // VdsAgent.loadUrl loads the page and also records it for analytics.
                VdsAgent.loadUrl(webView, url);
            } else {
                webView.loadUrl(url);
            }
        } else {
            DeepLinkRouter.openUri(url, this.fragment.getActivity(), false);
        }
        // Returning true tells the WebView the URL was handled, so the WebView does not load it
        // again; http URLs were already loaded explicitly above.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (UrlUtils.isHttpUrl(url)) {
            // The trailing void 0 makes the javascript URL evaluate to undefined, so the current
            // page is not replaced by the script's result.
            String jsUrl = "javascript:document.body.style.marginTop=\"100px\"; void 0";
            if (view instanceof View) {
                VdsAgent.loadUrl(view, jsUrl);
            } else {
                view.loadUrl(jsUrl);
            }
        }
    }
}
