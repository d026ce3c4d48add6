/*
 * Copies RecyclerView scroll state into a RecyclerCirclePageIndicator and forwards scroll events
 * to the indicator's pageListener in ViewPager listener form.
 */
package com.dalmenia.recyclerview;

import android.support.v7.widget.RecyclerView;

class IndicatorScrollListener extends  RecyclerView.OnScrollListener{

	final RecyclerCirclePageIndicator indicator;
	
	IndicatorScrollListener(RecyclerCirclePageIndicator indicator) {
		this.indicator=indicator;
	}
	@Override
	public void onScrollStateChanged(RecyclerView view, int newState) {
		super.onScrollStateChanged(view, newState);
        int pageCount = indicator.getPageCount();
        if (pageCount > 1) {
			// The state is only recorded with more than one page, so with a single page
			// scrollState keeps its old value.
			indicator.scrollState = newState;
            if (indicator.pageListener != null) {
            	indicator.pageListener.onPageScrollStateChanged(indicator.scrollState);
            }
        }
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		if (indicator.pageListener != null) {
			// Sends the current position, a fraction of 0 and dx as the pixel offset; dy is not
			// forwarded.
			indicator.pageListener.onPageScrolled(
					indicator.asPager(indicator.recyclerView).getCurrentPosition(),0.0F,dx);
		}
	}
}
