/*
 * Relays the outcome of one image fetch back to its ImagePreloader, tagged with the URL it was
 * started for.
 */
package com.dralalio.app.android;

class PrefetchSubscriber extends com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> {
    final ImagePreloader owner;
    final String url;

    PrefetchSubscriber(ImagePreloader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    protected void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
        // Intermediate results can arrive before the data source finishes, so success is reported
        // only once it has finished.
        if (dataSource.isFinished())
            owner.onPreloadResult(url, true);
    }

    @Override
    protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
        // A failure is reported as false, and the preloader queues the URL for a retry.
        owner.onPreloadResult(url, false);
    }
}
