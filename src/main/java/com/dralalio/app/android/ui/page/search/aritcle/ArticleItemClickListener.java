package com.dralalio.app.android.ui.page.search.aritcle;

import android.view.View;

import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * An article of the result list: opens the article's link. The content type is kept with it.
 */
class ArticleItemClickListener implements ItemClickListener {
    final SearchArticleResultViewHolder holder;
    final String link;
    final int contentType;

    ArticleItemClickListener(SearchArticleResultViewHolder holder, String link, int contentType) {
        this.holder = holder;
        this.link = link;
        this.contentType = contentType;
    }

    @Override
    public void onItemClick(int position, View view) {
        DeepLinkRouter.openUri(link, holder.mContext, true);
    }
}
