/*
 * Prefetches a batch of images into the image pipeline and retries failed ones once. A subclass
 * supplies the expected total and starts each load with preload. Each fetch reports back through
 * PrefetchSubscriber to onPreloadResult, which counts successes and collects failed URLs. When
 * every expected URL has reported and some have failed, the failed ones are fetched again, for at
 * most remaining rounds.
 */
package com.dralalio.app.android;

import android.net.Uri;

import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ImagePreloader<T> {

    private int loadedCount = 0;
    /**
     * One retry round is allowed, and it is used up when that round starts.
     */
    private int remaining = 1;//失败图片的重试次数
    private List<String> loadedUrls = new ArrayList<>();
    private List<String> pendingUrls = new ArrayList<>();

    public abstract int getTotalCount();

    public abstract void onLoaded(List<T> data);

    private void preloadList(List<String> urlList) {
        for (String url : urlList) {
            preload(url);
        }
    }

    protected void preload(final String url) {
        String uri = ImageLoadUtils.buildWebpUrlSized(url, 0);
        // With FULL_FETCH as the lowest allowed level, the request may go to the network when the
        // image is not cached. Progressive rendering is off, so only a complete image is decoded.
        com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(uri))
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(false)
                .build();

        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource =
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        dataSource.subscribe(new PrefetchSubscriber(this, url), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }

    final synchronized void onPreloadResult(String url, Boolean result) {
        if (result) {
            loadedCount++;
        } else {
            pendingUrls.add(url);
        }
        // Example: with a total of 3, two succeed and one fails, so 2 + 1 == 3 with one pending.
        // remaining drops to 0 and that URL is fetched again. If it fails a second time, it stays
        // pending with no rounds left.
        if (loadedCount + pendingUrls.size() == getTotalCount() && pendingUrls.size() != 0 && remaining > 0) {
            remaining--;
            flushPending();
        }
    }

    private void flushPending() {
        // The failed URLs are appended to loadedUrls before pending is cleared, and every URL in
        // loadedUrls is then preloaded.
        loadedUrls.addAll(pendingUrls);
        pendingUrls.clear();
        preloadList(loadedUrls);
    }
}
