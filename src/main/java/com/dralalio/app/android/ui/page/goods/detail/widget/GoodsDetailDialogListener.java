package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

/**
 * 点击时显示优惠券对话框
 */
class GoodsDetailDialogListener extends SafeClickListener {
    private final GoodsDetailOwnerLay lay;

    GoodsDetailDialogListener(GoodsDetailOwnerLay lay) {
        this.lay = lay;
    }

    @Override
    public void onSafeClick(View v) {
        // Does nothing while no coupon dialog exists, and never reopens one that is already
        // showing.
        if (lay.couponDialog != null && !lay.couponDialog.isShowing()) {
            lay.couponDialog.show();
        }
    }
}
