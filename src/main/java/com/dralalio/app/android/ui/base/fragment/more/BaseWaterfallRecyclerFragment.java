/*
 * Sets up the recycler view as a staggered grid for BaseRecyclerFragment subclasses. Span count,
 * orientation, spacing, header and footer heights, item animator and a boolean flag come from
 * overridable hooks. The defaults are two spans, orientation 1, 2.5 dp spacing, zero heights, no
 * animator and false.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

public abstract class BaseWaterfallRecyclerFragment<K extends ResultHandler, T extends AbstractRecyclerAdapter>
		extends BaseRecyclerFragment<K, T> {

	@Override
	protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
		int spanCount = getSpanCount();
		int orientation = getOrientation();
		// Span count and orientation are read from the hooks just before this call.
		recyclerView.setStaggeredGrid(spanCount, orientation);
		recyclerView.setDividerSpacing(getDividerSpacing());
		recyclerView.setFooterHeight(getFooterHeight());
		recyclerView.setHeaderHeight(getHeaderHeight());
		recyclerView.setItemAnimator(getItemAnimator());
		recyclerView.setDividerVisible(isFooterFullSpan());
	}


	protected boolean isFooterFullSpan(){
		return false;
	}
	protected int getFooterHeight(){
		return 0;
	}
	protected int getHeaderHeight(){
		return 0;
	}

	protected int getOrientation(){
		return 1;
	}

	/**
	 * Protected here, unlike the public span hook of the grid variant.
	 */
	protected int getSpanCount(){
		return 2;
	}

    protected int getDividerSpacing(){
        return ScreenUtils.dpToPx(2.5f);
    }

	protected RecyclerView.ItemAnimator getItemAnimator(){
		return null;
	}

}
