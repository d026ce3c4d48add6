/*
 * Opens the shopkeeper share page for the user id held in the shopkeeper row's model.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.ShareShopkeeperActivity;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;

/**
 * 分享点击事件
 */

class ShareShopkeeperClickListener extends DebouncedClickListener {

    final ShopkeeperVH holder;
    /**
     * The model is captured when the listener is built, so a click shares the userId from that
     * model, not one read from the holder at click time.
     */
    final MinePageAdapterModel.ShopkeeperVHModel model;

    ShareShopkeeperClickListener(ShopkeeperVH vh, MinePageAdapterModel.ShopkeeperVHModel model) {
        this.holder = vh;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {


        ShareShopkeeperActivity.start(holder.mContext, model.userId);
    }

}
