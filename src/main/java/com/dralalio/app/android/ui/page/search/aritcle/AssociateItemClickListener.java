/*
 * Opens the row's url as a deep link on every item click, using the holder's context. The position
 * and view passed in are ignored.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

import android.view.View;

import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * A suggested link in the result list: opens its link.
 */
class AssociateItemClickListener implements ItemClickListener {
    /**
     * Only its mContext is read, and only at click time.
     */
    final SearchArticleAssociateViewHolder holder;
    final String url;

    AssociateItemClickListener(SearchArticleAssociateViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onItemClick(int position, View view) {
        DeepLinkRouter.openUri(url, holder.mContext, true);
    }
}
