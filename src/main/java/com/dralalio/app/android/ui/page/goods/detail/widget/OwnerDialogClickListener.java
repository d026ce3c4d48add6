/*
 * On a debounced click, opens the owner layout's coupon dialog, and does nothing when the owner
 * has no dialog or the dialog is already showing.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.widget.CouponDialog;

/**
 * 点击优惠券，打开对话框的点击事件
 */
class OwnerDialogClickListener extends DebouncedClickListener {
    final GoodsDetailOwnerLay owner;

    OwnerDialogClickListener(GoodsDetailOwnerLay lay) {
        owner = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (owner.couponDialog != null && !owner.couponDialog.isShowing()) {
            CouponDialog dialog = owner.couponDialog;
            // A CouponDialog that is also a Dialog is passed to VdsAgent.showDialog; any other
            // implementation is shown through its own show().
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }
}
