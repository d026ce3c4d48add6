/*
 * Toggles the collect state of a suit item and copies the result back into the holder's bound
 * model. The holder's collect icon and like-count views are passed to the toggle helper.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectUtils;

class ItemLikeClickListener implements View.OnClickListener {

    final ShopKeeperSuitItemViewHolder holder;

    ItemLikeClickListener(ShopKeeperSuitItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CYZSSuit suit = CYZSGSuitModel.convertToSuit(holder.mData);
        SuitCollectUtils.toggleSuitCollectDefault(v, holder.mCollectImage, holder.mLikeNumTxt, suit);
        // The count and flag are copied from the converted suit so the holder's model matches what
        // the toggle left. A later rebind then shows the same state.
        holder.mData.collectCount = suit.collectCount;
        holder.mData.isCollect = suit.isCollected ? 1 : 0;
        // Only a change to collected is reported; un-collecting reports nothing. The key joins
        // user and suit ids, so user 7 and suit 42 give "7_42".
        if (holder.mData.isCollect == 1 && holder.collectStatisticsListener != null) {
            holder.collectStatisticsListener.onCallback(suit.userId + "_" + suit.suitId);
        }
    }

}
