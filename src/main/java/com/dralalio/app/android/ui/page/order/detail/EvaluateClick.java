/*
 * Opens the goods evaluation screen for result for the activity's current order id, always passing
 * 27 and 128, unlike OrderStatusActionClick, which passes the order's own status.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.evaluate.GoodsEvaluateActivity;

class EvaluateClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;

    EvaluateClick(CYZSOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        GoodsEvaluateActivity.startForResult(activity, activity.orderId,
                27, 128);
    }
}
