/*
 * Reports the outcome of one tab-image prefetch back to TabManager, which counts it against the
 * prefetches still in flight.
 */
package com.dralalio.app.android.ui.page.main.tabmanager;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

class ImagePreloadSubscriber extends BaseDataSubscriber<Void> {
    final TabManager owner;

    final String url;

    ImagePreloadSubscriber(TabManager owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    protected void onNewResultImpl(DataSource<Void> dataSource) {
        if (dataSource.isFinished()) {
            owner.onImageLoaded();
        }
    }

    @Override
    protected void onFailureImpl(DataSource<Void> dataSource) {
        // Queue the URL before decrementing, so onImageLoaded sees it and schedules a retry
        // instead of posting the ready event.
        owner.pendingUrls.add(url);
        owner.onImageLoaded();
    }
}
