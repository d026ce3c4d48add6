/*
 * Handles a tap on the unpaid order entry: it logs an unpaid event, then opens the order list for
 * that state.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 待付款点击事件
 */

class UnpaidOrdersClickListener extends DebouncedClickListener {

    final OrderVH holder;

    UnpaidOrdersClickListener(OrderVH vh) {
        this.holder = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        //统计
        EventStats.trackEventWithType("mine", "unpaid", "mine", "click", null);
        // The state is the text of R.string.mmpx_unpaid, read through ImageLoadUtils when the
        // click happens.
        MyOrderActivity.start(holder.mContext, ImageLoadUtils.getString(R.string.mmpx_unpaid));
    }

}
