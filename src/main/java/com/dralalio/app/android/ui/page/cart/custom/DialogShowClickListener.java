/*
 * Shows the item's coupon dialog on a debounced click.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.widget.CouponDialog;

/**
 * Click listener for showing the discount coupon dialog.
 */
class DialogShowClickListener extends DebouncedClickListener {
    final CartSkuUserItemView itemView;

    DialogShowClickListener(CartSkuUserItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick(View view) {
        CouponDialog dialog = itemView.couponDialog;
        // A CouponDialog that is an Android Dialog is shown through VdsAgent.showDialog, the
        // GrowingIO hook; otherwise its own show() runs.
        if(!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }
}
