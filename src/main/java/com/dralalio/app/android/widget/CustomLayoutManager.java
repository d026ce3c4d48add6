package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dralalio.app.android.utils.LogUtil;

/**
 * Grid layout that CYZSRecyclerView.setCustomLayoutManager installs. Like the app's other layout
 * managers, an IndexOutOfBoundsException during layout (adapter data and change notifications out
 * of step) is logged instead of crashing; that layout pass stays incomplete.
 */
public class CustomLayoutManager extends GridLayoutManager {
    private final RecyclerView recyclerView;

    public CustomLayoutManager(RecyclerView recyclerView, Context context, int spanCount, int orientation,
                               boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.error("throw a IndexOutOfBoundsException in RecyclerView " + recyclerView, e);
        }
    }
}
