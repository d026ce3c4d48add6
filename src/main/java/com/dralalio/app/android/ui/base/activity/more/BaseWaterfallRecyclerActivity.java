/*
 * Staggered-grid form of the recycler screen. configureRecyclerView builds a staggered grid from
 * getColumnCount and onBlogPageHidden, then sets spacing, footer and header heights, animator and
 * divider visibility. The defaults give two vertical columns, 2.5dp spacing, no header or footer
 * height and no dividers.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

public abstract class BaseWaterfallRecyclerActivity<K extends ResultHandler, T extends AbstractRecyclerAdapter>
        extends BaseRecyclerActivity<K, T> {

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        // onBlogPageHidden supplies the orientation, which is VERTICAL unless overridden.
        recyclerView.setStaggeredGrid(getColumnCount(), onBlogPageHidden());
        recyclerView.setDividerSpacing(getItemSpacing());
        recyclerView.setFooterHeight(getFooterHeight());
        recyclerView.setHeaderHeight(onBlogPageShown());
        recyclerView.setItemAnimator(getItemAnimator());
        recyclerView.setDividerVisible(isDividerVisible());
    }

    protected boolean isDividerVisible() {
        return false;
    }

    protected int getFooterHeight() {
        return 0;
    }

    protected int onBlogPageShown() {
        return 0;
    }

    protected int onBlogPageHidden() {
        return LinearLayoutManager.VERTICAL;
    }

    protected int getColumnCount() {
        return 2;
    }

    protected int getItemSpacing() {
        // 2.5dp converted to pixels for the screen density.
        return ScreenUtils.dpToPx(2.5f);
    }

    protected RecyclerView.ItemAnimator getItemAnimator(){
        return null;
    }
}
