/*
 * Binds the adapter chosen by FashionDetailLoadCallback, on the UI thread. It records a statistics
 * event, marks the page as shown, hides slide pages and loading, and applies the type-specific
 * layout before attaching the adapter. Title and onDone follow only when the detail has media.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import com.dralalio.app.android.controller.StatisticsController;

class SetAdapterRunnable implements Runnable {
    final FashionDetailLoadCallback parent;

    SetAdapterRunnable(FashionDetailLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        StatisticsController.getInstance(this.parent.fragment.getActivity()).statClickTypedId(270, 1, "0", this.parent.fragment.mediaId);
        this.parent.fragment.showingWeb = true;
        this.parent.fragment.hideSlidePages();
        this.parent.fragment.activity.hideLoading();
        // Layout is configured before setAdapter so the list is laid out for its type when items
        // first bind.
        this.parent.fragment.configureLayoutForType();
        this.parent.fragment.recyclerView.setAdapter(this.parent.fragment.adapter);
        // Without media there is no subject for the title, so onDone is not called either.
        if (this.parent.fragment.mediaDetail.media != null) {
            this.parent.fragment.setTitleForPage(this.parent.fragment.mediaDetail.media.subject, this.parent.fragment.index);
            this.parent.fragment.onDone();
        }
    }
}
