/*
 * Routes every link the fragment's WebView tries to follow. URLs that UrlUtils.isHttpUrl accepts
 * load in the same WebView through VdsAgent, and any other URL goes to DeepLinkRouter with the
 * fragment's activity.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.UrlUtils;

class FashionWebViewClient extends WebViewClient {
    final HomeFashionFragment fragment;

    FashionWebViewClient(HomeFashionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (UrlUtils.isHttpUrl(url)) {
            VdsAgent.loadUrl(webView, url);
        } else {
            DeepLinkRouter.openUri(url, fragment.getActivity(), false);
        }
        // Returning true tells WebView that the URL was handled here, so WebView never loads it by
        // itself.
        return true;
    }
}
