/*
 * Callbacks for a PriceSeekBar: seek start, each two-value range change, and seek end.
 */
package com.dralalio.app.android.ui.page.search.goods;

public interface PriceSeekListener {
    void onSeekStart();
    void onPriceRangeChanged(PriceSeekBar priceSeekBar, double value1, double value2);
    void onSeekEnd();
}
