/*
 * Grid form of the recycler screen. configureRecyclerView builds a grid layout manager and sets
 * spacing, header and footer heights, animator and divider visibility, each taken from a getter
 * that subclasses can override. The defaults give two columns, a span size of 1, 2.5dp spacing, no
 * header or footer spacing and a null animator.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

public abstract class BaseGridRecyclerActivity<K extends ResultHandler, T extends AbstractRecyclerAdapter>
        extends BaseRecyclerActivity<K, T> {

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        recyclerView.setCustomLayoutManager(getColumnCount(), getSpanSize(), false);
        recyclerView.setDividerSpacing(getItemSpacing());
        recyclerView.setFooterHeight(getFooterSpacing());
        recyclerView.setHeaderHeight(getHeaderSpacing());
        recyclerView.setItemAnimator(getItemAnimator());
        // Divider visibility comes from isClipToPadding, which returns false by default.
        recyclerView.setDividerVisible(isClipToPadding());
    }

    protected boolean isClipToPadding() {
        return false;
    }

    protected int getHeaderSpacing() {
        return 0;
    }

    protected int getFooterSpacing() {
        return 0;
    }

    protected int getSpanSize() {
        return 1;
    }

    protected int getColumnCount() {
        return 2;
    }

    protected int getItemSpacing() {
        // 2.5dp converted to pixels for the screen density.
        return ScreenUtils.dpToPx(2.5f);
    }

    protected RecyclerView.ItemAnimator getItemAnimator() {
        return null;
    }
}
