/*
 * Reacts to the end of a discount countdown by telling its item view to set the buy button to
 * state 2.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

class DiscountFinishHandler implements DiscountFinishListener {
    final GoodsMenuDiscountItemView view;

    DiscountFinishHandler(GoodsMenuDiscountItemView itemView) {
        this.view = itemView;
    }

    @Override
    public void onFinish() {
        GoodsMenuDiscountItemView.updateBuyButton(this.view, 2);
    }
}
