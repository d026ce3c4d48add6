/*
 * Kotlin zero-argument function that builds a BloggerNavibarView, using the held activity as its
 * Context. Each invoke call creates a new view rather than returning a cached one.
 */
package com.dralalio.app.android.ui.page.icon.transition;

import android.content.Context;

import com.dralalio.app.android.kotlin.custom.BloggerNavibarView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Description:
 * 提供 BloggerNavibarView
 */
final class NavibarProvider extends Lambda<BloggerNavibarView> implements Function0<BloggerNavibarView> {

    @Override
    public BloggerNavibarView invoke() {
        return createNavibar();
    }

    public final BloggerNavibarView createNavibar() {
        return new BloggerNavibarView((Context)NavibarProvider.this.activity);
    }

    NavibarProvider(TaobaoTransitionActivity activity) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.activity = activity;
    }

    final TaobaoTransitionActivity activity;
}
