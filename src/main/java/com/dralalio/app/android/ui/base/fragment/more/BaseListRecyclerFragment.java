/*
 * Sets up the recycler view as a linear list for BaseRecyclerFragment subclasses. Orientation,
 * divider spacing, header and footer heights, item animator and divider visibility come from
 * overridable hooks. The defaults are orientation 1, 2.5 dp spacing, zero heights, no animator and
 * hidden dividers.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

public abstract class BaseListRecyclerFragment<K extends ResultHandler, T extends AbstractRecyclerAdapter>
        extends BaseRecyclerFragment<K, T> {
    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        // The false flag is passed as is to the custom linear layout manager factory.
        recyclerView.createLinearLayoutManager(getOrientation(), false);
        recyclerView.setDividerSpacing(getDividerSpacing());
        recyclerView.setFooterHeight(getFooterHeight());
        recyclerView.setHeaderHeight(getHeaderHeight());
        recyclerView.setItemAnimator(getItemAnimator());
        recyclerView.setDividerVisible(isDividerVisible());
    }
    protected boolean isDividerVisible(){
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
     * Converted to pixels on each call, so the spacing follows screen density.
     */
    protected int getDividerSpacing(){
        return ScreenUtils.dpToPx(2.5f);
    }

    protected RecyclerView.ItemAnimator getItemAnimator(){
        return null;
    }

}
