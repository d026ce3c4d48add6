/*
 * Debounced click handler for a suit item that opens the suit detail screen and then reports the
 * click. It reads the holder's fields at click time, so it always acts on the suit from the latest
 * bind.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * item 点击事件
 */
class ShopKeeperSuitItemClickListener extends DebouncedClickListener {
    final ShopKeeperSuitItemViewHolder itemHolder;

    ShopKeeperSuitItemClickListener(ShopKeeperSuitItemViewHolder itemHolder) {
        this.itemHolder = itemHolder;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Wraps the single suit in a list so the holder's buy source type and subtype can be
        // applied through the list converter.
        List list = new ArrayList<>();
        list.add(itemHolder.mData);
        // Index 0 selects the only suit in the list; the statistics callback is optional and gets
        // the suit's extra id.
        DPYXNewDetailActivity.startSuitList(itemHolder.mContext, SuitUtils.toShoppingKeyList(list, itemHolder.mSourceType, itemHolder.mSourceSubType), 0);
        if (itemHolder.itemStatisticsListener != null) {
            itemHolder.itemStatisticsListener.onResult(itemHolder.mData.getExtraId());
        }
    }
}
