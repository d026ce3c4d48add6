/*
 * Reports web page load progress to the fragment's progress bar. Below 100 it keeps the bar
 * visible; at 100 it does not hide the bar itself but calls delayedRefresh on the fragment.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FashionWebChromeClient extends WebChromeClient {
    final FashionTopicDetailFragment fragment;

    FashionWebChromeClient(FashionTopicDetailFragment fashionTopicDetailFragment) {
        this.fragment = fashionTopicDetailFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        this.fragment.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            this.fragment.delayedRefresh();
        } else {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }
}
