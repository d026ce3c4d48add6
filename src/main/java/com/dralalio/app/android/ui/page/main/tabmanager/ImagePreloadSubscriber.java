package com.dralalio.app.android.ui.page.main.tabmanager;

import com.facebook.c.e_2;
import com.facebook.c.f_2;

/**
 * Reports each preload back to its TabManager. A failure records the URL in pendingUrls so the
 * next retry reissues it.
 */
class ImagePreloadSubscriber extends e_2<Void> {
    final TabManager owner;

    final String url;

    ImagePreloadSubscriber(TabManager owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    protected void e(f_2<Void> dataSource) {
        if (dataSource.b()) {
            owner.onImageLoaded();
        }
    }

    @Override
    protected void f(f_2<Void> dataSource) {
        owner.pendingUrls.add(url);
        owner.onImageLoaded();
    }
}
