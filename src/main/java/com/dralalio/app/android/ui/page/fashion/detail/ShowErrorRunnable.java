/*
 * Posted by FashionDetailLoadCallback when the response has no "data" object. It gives the same
 * visible result as HideLoadingRunnable and shows no error message.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.view.View;

class ShowErrorRunnable implements Runnable {
    final FashionDetailLoadCallback parent;

    ShowErrorRunnable(FashionDetailLoadCallback fashionDetailLoadCallback) {
        this.parent = fashionDetailLoadCallback;
    }

    @Override
    public void run() {
        this.parent.fragment.activity.hideLoading();
        this.parent.fragment.contentLayout.setVisibility(View.VISIBLE);
    }
}
