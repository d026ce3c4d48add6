/*
 * Delivers delayed count changes to a cart item view through message 1001, whose obj is the
 * changed OrderSKU handed to changeCount; other codes are ignored.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.bean.OrderSKU;

import java.lang.ref.WeakReference;

/**
 * Handler for CartSkuItemView. Responds to count change operations.
 */
class CartSkuItemHandler extends Handler {
    /**
     * Weak, so a queued message does not keep the view alive; once the view is collected, the
     * message is dropped.
     */
    private final WeakReference<CartSkuItemView> viewRef;

    CartSkuItemHandler(CartSkuItemView view) {
        viewRef = new WeakReference<CartSkuItemView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CartSkuItemView view = viewRef.get();
        if (view != null) {
            switch (msg.what) {
                case 1001:
                    OrderSKU modifiedSku = (OrderSKU) msg.obj;
                    view.changeCount(modifiedSku);
                    break;

                default:
                    break;
            }
        }
    }
}
