/*
 * Forwards each string value it receives to the statistics controller as a default click event
 * with code 190, taking the controller instance from the holder's context.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class MenuTwoClickListener implements ResultCallback<String> {

    final GoodsMenuTwoViewHolder holder;

    MenuTwoClickListener(GoodsMenuTwoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(String value) {
        StatisticsController.getInstance(holder.mContext).statClickDefault(190, value, "");
    }
}
