/*
 * Click handler tied to one goods model and the view holder that shows it. A click passes that
 * model's link and the holder's mContext to DeepLinkRouter.openUri, so the route is set when the
 * holder builds the listener.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Ignores the clicked position and view, and always opens the goods link fixed at construction.
 */
final class SameGoodsItemClickListener implements ItemClickListener {
    @Override
    public final void onItemClick(int position, View view) {
        DeepLinkRouter.openUri(this.goods.getLink(), this.holder.mContext, true);
    }

    SameGoodsItemClickListener(BloggerDynamicSameGoodsNewVH holder, BloggerGoodsModel goods) {
        this.holder = holder;
        this.goods = goods;
    }

    /**
     * Only mContext is read from the holder. Both references are kept for the listener's lifetime.
     */
    final BloggerDynamicSameGoodsNewVH holder;
    final BloggerGoodsModel goods;
}
