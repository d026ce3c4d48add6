package com.dralalio.app.android;

/**
 * Reports each prefetch to its owner. e reports true only when b() is true, and f reports false.
 * An e call with b() false reports nothing, so that url is never counted.
 */
class PrefetchSubscriber extends com.facebook.c.e_2<com.facebook.common.h.a_2<com.facebook.imagepipeline.g.c_2>> {
    final ImagePreloader owner;
    final String url;

    PrefetchSubscriber(ImagePreloader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    protected void e(com.facebook.c.f_2<com.facebook.common.h.a_2<com.facebook.imagepipeline.g.c_2>> dataSource) {
        if (dataSource.b())
            owner.onPreloadResult(url, true);
    }

    @Override
    protected void f(com.facebook.c.f_2<com.facebook.common.h.a_2<com.facebook.imagepipeline.g.c_2>> dataSource) {
        owner.onPreloadResult(url, false);
    }
}
