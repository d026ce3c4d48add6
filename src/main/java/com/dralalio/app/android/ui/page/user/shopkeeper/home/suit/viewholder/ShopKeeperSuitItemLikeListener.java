/*
 * Toggles the collect state of the holder's suit when its like count is tapped, then keeps the
 * holder's model and the statistics callback in step with the result.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

/**
 * 点赞 fav 点击事件
 */
class ShopKeeperSuitItemLikeListener implements View.OnClickListener {
    final ShopKeeperSuitItemViewHolder itemHolder;

    ShopKeeperSuitItemLikeListener(ShopKeeperSuitItemViewHolder itemHolder) {
        this.itemHolder = itemHolder;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The collect helper works on a suit object, so the list model is converted first; the
        // helper is given the icon and count views to update.
        CYZSSuit suit = CYZSGSuitModel.convertToSuit(itemHolder.mData);
        SuitCollectHelper.toggleSuitCollectSimple(view, itemHolder.mCollectImage, itemHolder.mLikeNumTxt, suit);
        // Copying collectCount and isCollected back from the converted suit keeps mData matching
        // the toggle result, so later clicks and rebinds start from the new state.
        itemHolder.mData.collectCount = suit.collectCount;
        itemHolder.mData.isCollect = suit.isCollected ? 1 : 0;
        // Only a change to collected is reported, never an uncollect; the id is userId and suitId
        // joined by an underscore, for example 12_345.
        if (itemHolder.mData.isCollect == 1 && itemHolder.collectStatisticsListener != null) {
            itemHolder.collectStatisticsListener.onResult(suit.userId + "_" + suit.suitId);
        }
    }
}
