/*
 * Handles a tap on the awaiting-shipment entry: it logs a notShipped event, then opens the order
 * list for that state.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 待发货点击事件
 */

class UnshippedOrdersClickListener extends DebouncedClickListener {

    final OrderVH holder;

    UnshippedOrdersClickListener(OrderVH vh) {
        this.holder = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        //统计
        EventStats.trackEventWithType("mine", "notShipped", "mine", "click", null);
        // The state passed is the text of R.string.mmpx_shipped, resolved through ImageLoadUtils
        // at click time.
        MyOrderActivity.start(holder.mContext, ImageLoadUtils.getString(R.string.mmpx_shipped));
    }

}
