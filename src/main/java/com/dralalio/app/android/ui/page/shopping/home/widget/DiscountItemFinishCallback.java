/*
 * FinishCallback that moves the owning discount item view to status 2 through updateStatus when a
 * countdown ends.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

class DiscountItemFinishCallback implements FinishCallback {
    final GoodsMenuDiscountItemView itemView;

    DiscountItemFinishCallback(final GoodsMenuDiscountItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onFinish() {
        itemView.updateStatus(2);
    }
}
