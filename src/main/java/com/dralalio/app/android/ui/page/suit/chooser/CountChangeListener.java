/*
 * Validates each quantity change on one chooser row before it is accepted, using the parallel
 * per-row lists held by GoodsSizeChooserActivity. Size and colour must be chosen first, and the
 * count must stay within both the counter's maximum and the stock that SkuSelectListener stored in
 * extraCounts. Accepted counts are written back and the row's price and stock views are refreshed.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CounterChangeCallback;
import com.dralalio.app.android.widget.GoodCounter;

class CountChangeListener implements CounterChangeCallback {
    final int position;
    final GoodCounter counter;
    final TextView priceView;
    final TextView stockView;
    final GoodsSizeChooserActivity activity;

    CountChangeListener(GoodsSizeChooserActivity activity, int position, GoodCounter counter, TextView priceView, TextView stockView) {
        this.activity = activity;
        this.position = position;
        this.counter = counter;
        this.priceView = priceView;
        this.stockView = stockView;
    }

    @Override
    public boolean onCountChanged(int count) {
        // Checks run in a fixed order and the first failure wins: a row with neither size nor
        // colour chosen shows only the size message. For example, with a max of 5 and a stock of
        // 3, a count of 6 reports the limit 5, and a count of 4 reports the stock message.
        if (activity.sizeIds.get(position) < 0) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.error_select_size));
            return false;
        } else if (activity.colorIds.get(position) < 0) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.error_select_color));
            return false;
        } else if (count > counter.getMaxCount()) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.error_select_over_count, counter.getMaxCount()));
            return false;
        } else if (count > activity.extraCounts.get(position)) {
            ImageLoadUtils.showToast(activity.resources.getString(R.string.fall_over_stock));
            return false;
        }
        // Only reached when every check passed; returning false above leaves counts untouched.
        activity.counts.set(position, count);
        activity.updateItemPrice(false, position, priceView, stockView);
        return true;
    }
}
