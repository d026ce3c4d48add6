/*
 * Posted to the UI thread by FashionDetailPageCallback after a page of items has been added to the
 * model, so the list redraws with the new items.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

class NotifyDataSetChangedRunnable implements Runnable {
    final FashionDetailPageCallback parent;

    NotifyDataSetChangedRunnable(FashionDetailPageCallback fashionDetailPageCallback) {
        this.parent = fashionDetailPageCallback;
    }

    @Override
    public void run() {
        this.parent.fragment.adapter.notifyDataSetChanged();
    }
}
