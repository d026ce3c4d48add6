/*
 * Keeps http links inside the WebView. A URL that UrlUtils.isHttpUrl accepts is loaded in the same
 * view through VdsAgent or loadUrl, and true is returned to mark it handled. Any other URL gets
 * the default WebViewClient result.
 */
package com.dralalio.app.android.ui.page.original;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.utils.UrlUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OriginalWebViewClient extends WebViewClient {

    OriginalWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (UrlUtils.isHttpUrl(url)) {
            if (!(view instanceof View)) {
                view.loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) view, url);
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
