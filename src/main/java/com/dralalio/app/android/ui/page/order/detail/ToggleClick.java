/*
 * Flips the shipping section's expansion: each tap passes the opposite of the activity's
 * isShippingExpanded, with the captured detail, to bindShippingExpansion.
 * OrderDetailUpdateRunnable reads the same flag after a reload to decide whether to scroll.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ToggleClick extends DebouncedClickListener {

    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    ToggleClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.bindShippingExpansion(!activity.isShippingExpanded, detail);
    }
}
