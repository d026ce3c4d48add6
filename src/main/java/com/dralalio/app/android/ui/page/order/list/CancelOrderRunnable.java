/*
 * Runs on the UI thread after a successful cancel: drops the row at the stored position, redraws
 * the list, asks the activity to reload orders with the cart flag, then hides loading.
 */
package com.dralalio.app.android.ui.page.order.list;

class CancelOrderRunnable implements Runnable {
    final CancelOrderCallback callback;

    CancelOrderRunnable(CancelOrderCallback cancelOrderCallback) {
        this.callback = cancelOrderCallback;
    }

    @Override
    public void run() {
        callback.adapter.items.remove(callback.position);
        callback.adapter.notifyDataSetChanged();
        ((MyOrderActivity) callback.adapter.context).refreshOrders(callback.cartFlag);
        ((MyOrderActivity) callback.adapter.context).hideLoading();
    }
}
