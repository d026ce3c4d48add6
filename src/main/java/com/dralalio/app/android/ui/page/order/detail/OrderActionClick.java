package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;

class OrderActionClick extends DebouncedClickListener {

    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    OrderActionClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Asks for the same confirmation as status 4 in OrderStatusActionClick, without checking the order
        // status first.
        activity.showConfirmReceiveDialog(detail);
    }

}
