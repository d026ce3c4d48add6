/*
 * Handles a tap on the awaiting-receipt order entry: it logs a notRecived event, then opens the
 * order list for that state.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 待接收点击事件
 */

class ReceivedOrdersClickListener extends DebouncedClickListener {

    final OrderVH holder;

    ReceivedOrdersClickListener(OrderVH vh) {
        this.holder = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        //统计
        EventStats.trackEventWithType("mine", "notRecived", "mine", "click", null);
        // The state is the text of R.string.mmpx_received, resolved at click time; the other
        // order-state listeners differ only in this resource and the event name.
        MyOrderActivity.start(holder.mContext, ImageLoadUtils.getString(R.string.mmpx_received));
    }

}
