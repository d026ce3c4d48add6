/*
 * Handles a tap on one banner card by opening the card's link through DeepLinkRouter with the
 * holder's context, then reporting the card's index to the click callback set on the owning
 * ICYSelectBannerAdapter, if one was set.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerItemClickListener extends DebouncedClickListener {
    final BannerItemViewHolder viewHolder;
    final ICYSelectAdvItemModel model;
    /**
     * Index within the model list, already reduced modulo the list size by the adapter, not the
     * raw adapter position.
     */
    final int position;

    BannerItemClickListener(BannerItemViewHolder viewHolder, ICYSelectAdvItemModel model, int position) {
        this.viewHolder = viewHolder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.link, viewHolder.mContext, true);
        if (viewHolder.adapter.itemClickListener != null) {
            viewHolder.adapter.itemClickListener.onCallback(position);
        }
    }
}
