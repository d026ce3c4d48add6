/*
 * Exposes the four item view type values of ArticleAdapter (article, title, goods and image)
 * through instance getters, each returning the matching ArticleAdapter static value.
 */
package com.dralalio.app.android.ui.page.original.article.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 文章列表 Adapter 的 item 类型
 */
public final class ArticleExtraKeys {
    private ArticleExtraKeys() {}

    public final int getTypeArticle() {
        return ArticleAdapter.getTypeArticle();
    }

    public final int getTypeTitle() {
        return ArticleAdapter.getTypeTitle();
    }

    public final int getTypeGoods() {
        return ArticleAdapter.getTypeGoods();
    }

    public final int getTypeImage() {
        return ArticleAdapter.getTypeImage();
    }

    /**
     * Public route to the private constructor; the marker is ignored.
     */
    public ArticleExtraKeys(DefaultConstructorMarker marker) {
        this();
    }
}
