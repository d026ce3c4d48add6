/*
 * Confirm handler for the delete dialog. It wraps the chosen sku in a one-element list, passes the
 * list with false to the cart callback's onSkusLoaded, then dismisses the dialog.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

class CartDeleteConfirmListener implements DialogClickListener {

    final CartSkuAdapter adapter;
    final OrderSKU sku;

    CartDeleteConfirmListener(CartSkuAdapter adapter, OrderSKU sku) {
        this.adapter = adapter;
        this.sku = sku;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        List<OrderSKU> skus = new ArrayList<>();
        skus.add(sku);
        adapter.cartPage.onSkusLoaded(skus, false);
        dialog.dismiss();
    }
}
