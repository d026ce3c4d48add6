/*
 * A Kotlin no-argument function object that builds a new ImageDetectHandler for its fragment on
 * each invoke.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

final class ImageDetectHandlerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment;
    @Override
    public java.lang.Object invoke() {
        return createHandler();
    }
    public final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectHandler createHandler() {
        return new com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectHandler(fragment);
    }
    ImageDetectHandlerFactory(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment) {
        // 0 is the lambda's arity, matching Function0's no-argument invoke.
        super(0);
        this.fragment = fragment;
    }

}
