/*
 * Opens the shipping provider's link from the captured detail in the in-app web screen, using the
 * one-link start with no title or flags, unlike the promise clicks.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class ShippingLinkClick extends DebouncedClickListener {

    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    ShippingLinkClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        CyzsWebActivity.start(activity, detail.shippingProvider.link);
    }
}
