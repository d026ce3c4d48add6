/*
 * Single-method hook that applies settings to a given WebView.
 */
package com.dralalio.app.android.widget;

import android.webkit.WebView;

public interface WebViewConfigurator {
    void configure(WebView webView);
}
