/*
 * List form of the recycler screen. configureRecyclerView builds a linear layout manager and sets
 * spacing, heights, animator and divider visibility from getters that subclasses can override. The
 * defaults give a vertical list with 2.5dp spacing, no divider and a null item animator.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

public abstract class BaseListRecyclerActivity<K extends ResultHandler, T extends AbstractRecyclerAdapter>
        extends BaseRecyclerActivity<K, T> {

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        // getOrientation supplies the LinearLayoutManager orientation. Override it with
        // HORIZONTAL for a horizontal list.
        recyclerView.createLinearLayoutManager(getOrientation(), false);
        recyclerView.setDividerSpacing(getItemSpacing());
        // Footer height comes from getFooterHeight and header height from onBlogPageShown; both are
        // 0 unless overridden.
        recyclerView.setFooterHeight(getFooterHeight());
        recyclerView.setHeaderHeight(onBlogPageShown());
        recyclerView.setItemAnimator(getItemAnimator());
        // Dividers stay hidden unless isDividerVisible is overridden.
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

    protected int getOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    protected int getItemSpacing() {
        // 2.5dp converted to pixels for the screen density.
        return ScreenUtils.dpToPx(2.5f);
    }

    protected RecyclerView.ItemAnimator getItemAnimator() {
        return null;
    }
}
