/*
 * Click handler for the delay-receive button. Each tap sends a delay-receive request for the
 * captured order through the activity's order controller, and hands itself to WillReceiveCallback
 * so the reply can reach the activity.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 点击该按钮能够请求是否延长收货并展示相关状态
 */
class WillReceiveClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    WillReceiveClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.orderController.delayReceive(detail.orderId, new WillReceiveCallback(this));
    }

}
