/*
 * Removes the cancelled order's row at the callback's position and redraws the list. It then has
 * MyOrderActivity refresh its pages, and the cart per the callback flag, before hiding the loading
 * indicator.
 */
package com.dralalio.app.android.ui.page.order.list;

class RemoveOrderRunnable implements Runnable {

    final CancelOrderCallback callback;

    RemoveOrderRunnable(CancelOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.items.remove(callback.position);
        callback.adapter.notifyDataSetChanged();
        ((MyOrderActivity) callback.adapter.context).refreshPagesAndCart(callback.refreshCart);
        ((MyOrderActivity) callback.adapter.context).hideLoading();
    }
}
