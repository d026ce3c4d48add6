/*
 * Shows the owner layout's coupon dialog when the view is tapped.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 点击时显示优惠券对话框
 */
class GoodsDetailDialogListener extends DebouncedClickListener {
    private final GoodsDetailOwnerLay lay;

    GoodsDetailDialogListener(GoodsDetailOwnerLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Does nothing while the dialog has not been created or is already visible, so show is not
        // called on a showing dialog.
        if (lay.couponDialog != null && !lay.couponDialog.isShowing()) {
            lay.couponDialog.show();
        }
    }
}
