/*
 * Handles a debounced tap on a suit item by opening the suit detail screen with only that holder's
 * suit. It then reports the suit's extra id to the holder's optional item statistics listener.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;
import java.util.List;

class ItemClickListener extends DebouncedClickListener {

    final ShopKeeperSuitItemViewHolder holder;

    ItemClickListener(ShopKeeperSuitItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Wrapping the single bound suit in a list means the detail screen gets one entry, and the
        // start index 0 selects that entry. The holder's source type and subtype go with the key
        // list.
        List<CYZSGSuitModel> dataList = new ArrayList<>();
        dataList.add(holder.mData);
        DPYXNewDetailActivity.startSuitList(holder.mContext, SuitUtils.toShoppingKeyList(dataList, holder.mSourceType, holder.mSourceSubType), 0);

        // The statistics listener is optional; when it is null, only the navigation happens.
        if (holder.itemStatisticsListener != null) {
            holder.itemStatisticsListener.onCallback(holder.mData.getExtraId());
        }
    }

}
