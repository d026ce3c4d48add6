/*
 * Debounced click handler for the work banner. It opens the work list for the holder's shop user
 * id, then logs a click with fixed statistic codes.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.person.WorkListActivity;

/**
 * item 点击事件
 */
class ShopKeeperSuitWorkClickListener extends DebouncedClickListener{
    final ShopKeeperSuitWorkViewHolder workHolder;

    ShopKeeperSuitWorkClickListener(ShopKeeperSuitWorkViewHolder workHolder) {
        this.workHolder = workHolder;
    }

    @Override
    public void onDebouncedClick(View v) {
        WorkListActivity.start(workHolder.mContext, workHolder.mViewUserId);
        StatisticsController.getInstance(workHolder.mContext).statClickDefault(217, "5", "");

    }
}
