/*
 * Keeps a RecyclerCirclePageIndicator in step with its pager's page selections. On each selection
 * it writes the real page into currentPage and the raw position into selectedPage, redraws the
 * indicator and forwards the raw position to the indicator's pageListener.
 */
package com.dalmenia.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.widget.InfiniteRecyclerView.InfiniteAdapter;
import com.dralalio.app.android.widget.recyclerviewpager.OnPageChangedListener;

class IndicatorPageListener implements OnPageChangedListener{
	
	final RecyclerCirclePageIndicator indicator;
	
	IndicatorPageListener(RecyclerCirclePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int oldPosition, int newPosition) {

		// Selections are ignored while the user drags (state 1) unless snap is on, and ignored
		// entirely with one page or none.
		if (indicator.snap || indicator.scrollState == 2 || indicator.scrollState == 0) {
	        int pageCount = indicator.getPageCount();
	        if (pageCount > 1) {
                RecyclerView.Adapter adapter = indicator.recyclerView.getAdapter();
                if(adapter instanceof InfiniteAdapter){
                    // InfiniteAdapter positions are mapped back to the real page, so currentPage
                    // stays within the dot count.
                    indicator.currentPage = ((InfiniteAdapter) adapter).getRealPosition(newPosition);
                }else{
                    indicator.currentPage = newPosition;
                }
				indicator.selectedPage = newPosition;
	            indicator.invalidate();
	            if (indicator.pageListener != null) {
	            	indicator.pageListener.onPageSelected(newPosition);
	            }
	        }
	    }
	}
}
