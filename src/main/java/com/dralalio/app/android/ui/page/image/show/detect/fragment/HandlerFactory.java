package com.dralalio.app.android.ui.page.image.show.detect.fragment;

/**
 * Each invoke makes a new ImageDetectPagerHandler, bound to the calling thread's looper, so it should
 * run on the main thread.
 */
final class HandlerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment fragment;
    @Override
    public java.lang.Object invoke() {
        return createHandler();
    }
    public final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectPagerHandler createHandler() {
        return new com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectPagerHandler(fragment);
    }
    HandlerFactory(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectViewPagerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
