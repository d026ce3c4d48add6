/*
 * Opens the order's request link in the in-app web screen only when the activity's
 * checkOverseasRefund returns true, and then sets the global flag that asks for user data to be
 * updated.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class OrderDetailWebClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    OrderDetailWebClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A false check opens nothing and leaves the flag unchanged.
        if (activity.checkOverseasRefund()) {
            CyzsWebActivity.start(activity, detail.requestLink);
            AppContext.isNeedUpdateUserData = true;
        }
    }
}
