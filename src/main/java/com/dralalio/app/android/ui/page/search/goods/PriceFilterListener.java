/*
 * Copies the price seek bar's range into SearchGoodsActivity as whole numbers, and sets topVisible
 * when both bounds are zero.
 */
package com.dralalio.app.android.ui.page.search.goods;

class PriceFilterListener implements PriceSeekListener {
    final SearchGoodsActivity activity;

    PriceFilterListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekStart() {
    }

    @Override
    public void onPriceRangeChanged(PriceSeekBar view, double v1, double v2) {
        // The cast truncates, so 99.9 becomes 99.
        this.activity.lowerPrice = (int) v1;
        this.activity.topperPrice = (int) v2;
        // After truncation only an exact 800 is replaced; 799.9 stays 799.
        if (this.activity.topperPrice == 800) {
            this.activity.topperPrice = 1000000;
        }
        if (this.activity.lowerPrice == 0 && this.activity.topperPrice == 0) {
            this.activity.topVisible = true;
        } else {
            this.activity.topVisible = false;
        }
    }

    @Override
    public void onSeekEnd() {
    }
}
