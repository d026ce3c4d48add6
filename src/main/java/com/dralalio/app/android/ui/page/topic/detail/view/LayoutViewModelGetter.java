/*
 * Zero-argument Kotlin function that builds a new BloggerHandler around the top layout on every
 * invoke, so two calls give two separate instances.
 */
package com.dralalio.app.android.ui.page.topic.detail.view;

import com.dralalio.app.android.kotlin.banner.BloggerHandler;
import com.dralalio.app.android.kotlin.banner.BloggerHeader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LayoutViewModelGetter extends Lambda<BloggerHandler> implements Function0<BloggerHandler> {
    final TopicDetailTopLayout layout;

    public final BloggerHandler getViewModel() {
        // The cast throws ClassCastException if the layout is not a BloggerHeader.
        return new BloggerHandler((BloggerHeader) layout);
    }

    LayoutViewModelGetter(TopicDetailTopLayout topicDetailTopLayout) {
        super(0);
        this.layout = topicDetailTopLayout;
    }

    @Override
    public BloggerHandler invoke() {
        return getViewModel();
    }
}
