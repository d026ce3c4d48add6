/*
 * Redraws the cart list and shows the new total on the UI thread; unlike CouponRefreshRunnable it
 * runs without checking the fragment's context.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

class PromotionUpdateRunnable implements Runnable {

    final PromotionCallback callback;
    final double totalPrice;

    PromotionUpdateRunnable(PromotionCallback callback, double totalPrice) {
        this.callback = callback;
        this.totalPrice = totalPrice;
    }

    @Override
    public void run() {
        callback.fragment.adapter.notifyDataSetChanged();
        callback.fragment.updatePrice(totalPrice);
    }

}
