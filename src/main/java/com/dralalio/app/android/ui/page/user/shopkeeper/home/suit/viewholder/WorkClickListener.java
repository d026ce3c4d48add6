/*
 * Handles a debounced tap in the work header by opening the work list of the user whose page is
 * shown. It then records a click statistic.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.person.WorkListActivity;

class WorkClickListener extends DebouncedClickListener {

    final ShopKeeperSuitWorkViewHolder holder;

    WorkClickListener(ShopKeeperSuitWorkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The holder's viewed-user id chooses whose works are listed. The statistic is recorded
        // after the screen start call.
        WorkListActivity.start(holder.mContext, holder.mViewUserId);
        //专辑头部--作品
        StatisticsController.getInstance(holder.mContext).statClickDefault(217, "5", "");
    }

}
