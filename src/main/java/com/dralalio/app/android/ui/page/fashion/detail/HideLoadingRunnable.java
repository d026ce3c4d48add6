/*
 * Posted to the UI thread by FashionDetailLoadCallback when the response data parses to no media
 * detail, so the user sees the content area instead of a loading view.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

/**
 * Hides loading and makes the content layout visible.
 */
class HideLoadingRunnable implements Runnable {
    final FashionDetailLoadCallback parent;

    HideLoadingRunnable(FashionDetailLoadCallback fashionDetailLoadCallback) {
        this.parent = fashionDetailLoadCallback;
    }

    @Override
    public void run() {
        this.parent.fragment.activity.hideLoading();
        this.parent.fragment.contentLayout.setVisibility(View.VISIBLE);
    }
}
