/*
 * Click handler that calls the activity's loadOrder each time a debounced tap arrives.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OrderDetailActionClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;

    OrderDetailActionClick(CYZSOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.loadOrder();
    }
}
