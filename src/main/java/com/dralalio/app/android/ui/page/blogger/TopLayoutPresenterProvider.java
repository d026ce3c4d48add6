/*
 * Function0 that builds a new BloggerHandler around a BloggerTopLayout on each invoke. The layout
 * is cast to BloggerHeader, so the call fails unless the layout implements that type.
 */
package com.dralalio.app.android.ui.page.blogger;

import com.dralalio.app.android.kotlin.banner.BloggerHandler;
import com.dralalio.app.android.kotlin.banner.BloggerHeader;

final class TopLayoutPresenterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final BloggerTopLayout layout;

    TopLayoutPresenterProvider(BloggerTopLayout bloggerTopLayout) {
        super(0);
        this.layout = bloggerTopLayout;
    }

    @Override
    public Object invoke() {
        return createPresenter();
    }

    public final BloggerHandler createPresenter() {
        return new BloggerHandler((BloggerHeader) layout);
    }
}
