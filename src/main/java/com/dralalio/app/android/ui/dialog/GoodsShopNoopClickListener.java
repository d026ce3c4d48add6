/*
 * Click listener for GoodsShopDialog that only reports the click to VdsAgent.onClick and changes
 * nothing in the dialog.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GoodsShopNoopClickListener implements View.OnClickListener {
    final GoodsShopDialog dialog;

    GoodsShopNoopClickListener(GoodsShopDialog goodsShopDialog) {
        this.dialog = goodsShopDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }
}
