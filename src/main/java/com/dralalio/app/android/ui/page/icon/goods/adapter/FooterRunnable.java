/*
 * Posted by the adapter's scheduleFooterLoad with a 16 ms delay, this scrolls the tags header to
 * its selected tag, and does nothing if that header has not been created yet.
 */
package com.dralalio.app.android.ui.page.icon.goods.adapter;

import com.dralalio.app.android.ui.page.icon.goods.related.TagsViewHolder;

final class FooterRunnable implements Runnable {
    final RelatedGoodsAdapter adapter;
    
    @Override
    public final void run() {
        TagsViewHolder presenter = RelatedGoodsAdapter.getPresenter(adapter);
        if(presenter != null) {
            presenter.scrollToSelected();
        }
    }

    FooterRunnable(RelatedGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
