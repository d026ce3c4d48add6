/*
 * Sets horizontal offsets for items in a two-column staggered grid. Items below the presenter's
 * result count keep the rect as it was passed in. For the rest, the item's span index picks which
 * side gets the full outer margin and which side gets half the gutter.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public final class DiscoveryItemDecoration extends RecyclerView.ItemDecoration
{
    final DiscoveryFragment fragment;

    DiscoveryItemDecoration(DiscoveryFragment discoveryFragment)
    {
        fragment = discoveryFragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state)
    {
        // items before the grid get no offsets
        if (recyclerView.getChildLayoutPosition(view) < DiscoveryFragment.getPresenter(fragment).getResultCount())
            return;
        // A null view, or params that are not StaggeredGridLayoutManager params, lead to the else
        // branch, so such an item is spaced like the second column.
        ViewGroup.LayoutParams layoutParams;
        if (view != null)
            layoutParams = view.getLayoutParams();
        else
            layoutParams = null;
        StaggeredGridLayoutManager.LayoutParams gridParams;
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)
            gridParams = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
        else
            gridParams = null;
        // the first column keeps the full margin on its left, the other one on its right
        if ((gridParams != null) && (gridParams.getSpanIndex() == 0))
        {
            // A null outRect skips every write, including the resource lookups, and top and bottom
            // offsets are never touched.
            if (outRect != null)
                outRect.left = fragment.getContext().getResources().getDimensionPixelSize(2131296442);
            if (outRect != null)
                outRect.right = (fragment.getContext().getResources().getDimensionPixelSize(2131296444) / 2);
        }
        else
        {
            if (outRect != null)
                outRect.left = (fragment.getContext().getResources().getDimensionPixelSize(2131296444) / 2);
            if (outRect != null)
                outRect.right = fragment.getContext().getResources().getDimensionPixelSize(2131296442);
        }
    }
}
