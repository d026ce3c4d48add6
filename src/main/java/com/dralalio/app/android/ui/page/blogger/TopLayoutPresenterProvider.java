package com.dralalio.app.android.ui.page.blogger;

import com.dralalio.app.android.kotlin.banner.BloggerHandler;
import com.dralalio.app.android.kotlin.banner.BloggerHeader;

/**
 * Builds a new BloggerHandler on each call. The layout must also be a BloggerHeader, or the cast
 * throws.
 */
final class TopLayoutPresenterProvider extends d.c.b.k implements d.c.a.a_2 {
    final BloggerTopLayout layout;

    TopLayoutPresenterProvider(BloggerTopLayout bloggerTopLayout) {
        super(0);
        this.layout = bloggerTopLayout;
    }

    @Override
    public Object a() {
        return createPresenter();
    }

    public final BloggerHandler createPresenter() {
        return new BloggerHandler((BloggerHeader) layout);
    }
}
