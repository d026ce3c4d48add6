/*
 * Shows a topic whose type has no native adapter as a web page. It sets the page title, hides
 * slide pages and loading, swaps the list views for the web view and loads media.webLink. It then
 * calls onDone. FashionDetailLoadCallback posts it only after checking that media is non-null.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.widget.ObservableWebView;

class ShowWebViewRunnable implements Runnable {
    final FashionDetailLoadCallback parent;

    ShowWebViewRunnable(FashionDetailLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.fragment.showingWeb = true;
        this.parent.fragment.setTitleForPage(this.parent.fragment.mediaDetail.media.subject, this.parent.fragment.index);
        this.parent.fragment.hideSlidePages();
        this.parent.fragment.activity.hideLoading();
        // GONE, so the list views give up their space to the web view.
        this.parent.fragment.recyclerView.setVisibility(View.GONE);
        this.parent.fragment.contentLayout.setVisibility(View.GONE);
        this.parent.fragment.webView.setVisibility(View.VISIBLE);
        ObservableWebView view = this.parent.fragment.webView;
        String webLink = this.parent.fragment.mediaDetail.media.webLink;
        if (view instanceof View) {
            // VdsAgent.loadUrl loads the link and also records it for analytics.
            VdsAgent.loadUrl(view, webLink);
        } else {
            view.loadUrl(webLink);
        }
        this.parent.fragment.onDone();
    }
}
