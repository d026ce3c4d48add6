package com.dralalio.app.android;

import android.net.Uri;

import com.dralalio.app.android.utils.ImageUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the expected total. remaining = 1 allows one retry pass over failed urls.
 */
public abstract class ImagePreloader<T> {

    private int loadedCount = 0;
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
        String uri = ImageUtils2.buildWebpUrlSized(url, 0);
        com.facebook.imagepipeline.j.a_2 imageRequest = com.facebook.imagepipeline.j.d_2
                .a(Uri.parse(uri))
                .c(true)
                .a(com.facebook.imagepipeline.j.c_2.FULL_FETCH)
                .b(false)
                .n();

        com.facebook.c.f_2<com.facebook.common.h.a_2<com.facebook.imagepipeline.g.c_2>> dataSource =
                com.facebook.drawee.backends.pipeline.c_2.c().a(imageRequest, null);
        dataSource.a(new PrefetchSubscriber(this, url), com.facebook.common.b.k.b());
    }

    /**
     * Synchronized because results arrive from image callbacks. With a total of 4 (3 loaded, 1
     * failed), the 4th result triggers the retry pass.
     */
    final synchronized void onPreloadResult(String url, Boolean result) {
        if (result) {
            loadedCount++;
        } else {
            pendingUrls.add(url);
        }
        // Waits until every url has reported and at least one failed.
        if (loadedCount + pendingUrls.size() == getTotalCount() && pendingUrls.size() != 0 && remaining > 0) {
            remaining--;
            flushPending();
        }
    }

    private void flushPending() {
        // The failed urls move to loadedUrls, and every url in loadedUrls is requested again.
        loadedUrls.addAll(pendingUrls);
        pendingUrls.clear();
        preloadList(loadedUrls);
    }
}
