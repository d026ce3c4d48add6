/*
 * Checks each quantity change on one row's GoodCounter before storing it. The row at index must
 * have a size and a color chosen, meaning neither flag is negative. The count must also stay
 * within the counter's maximum and the row's extraFlags limit. A count that passes is written to
 * the activity's counts list, and that row's price and stock views are refreshed.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.GoodCounter;
import com.dralalio.app.android.widget.GoodCounterListener;

class CounterChangeListener implements GoodCounterListener {
	final GoodsSizeChooserActivity activity;
	final int index;
	final GoodCounter counter;
	final TextView priceView;
	final TextView stockView;

	CounterChangeListener(GoodsSizeChooserActivity activity, int index,
			GoodCounter counter, TextView priceView, TextView stockView) {
		this.activity = activity;
		this.index = index;
		this.counter = counter;
		this.priceView = priceView;
		this.stockView = stockView;
	}

	@Override
	public boolean onCountChanged(int count) {
		// The checks run in a fixed order; the first that fails shows its toast and returns false,
		// and nothing is stored.
		if (activity.sizeStockFlags.get(index) < 0) {
			ImageLoadUtils.showToast(activity.resources
					.getString(R.string.good_size_tag1));
			return false;
		}

		if (activity.colorStockFlags.get(index) < 0) {
			ImageLoadUtils.showToast(activity.resources
					.getString(R.string.good_size_tag2));
			return false;
		}

		if (count > counter.getMaxCount()) {
			ImageLoadUtils.showToast(activity.resources.getString(
					R.string.cart_add_upper_line, counter.getMaxCount()));
			return false;
		}

		if (count > activity.extraFlags.get(index)) {
			ImageLoadUtils.showToast(activity.resources
					.getString(R.string.no_enough_goods));
			return false;
		}

		activity.counts.set(index, count);
		activity.displayPriceByCount(false, index, priceView, stockView);
		return true;
	}
}
