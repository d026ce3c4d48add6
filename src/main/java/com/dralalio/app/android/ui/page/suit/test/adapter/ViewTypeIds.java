/*
 * Forwards each call to the matching static getter on SuitTestAdapter, giving code outside the
 * adapter one object through which to read the five row view type ids.
 */
package com.dralalio.app.android.ui.page.suit.test.adapter;

public final class ViewTypeIds {

    ViewTypeIds() {
    }

    public final int getSuitTestViewType() { return SuitTestAdapter.getSuitTestViewType(); }

    public final int getArticleTitleViewType() { return SuitTestAdapter.getArticleTitleViewType(); }

    public final int getBloggerDynamicViewType() { return SuitTestAdapter.getBloggerDynamicViewType(); }

    public final int getBloggerDynamicNewViewType() { return SuitTestAdapter.getBloggerDynamicNewViewType(); }

    public final int getMoreArticleViewType() { return SuitTestAdapter.getMoreArticleViewType(); }

}
