/*
 * Grid layout manager that lets a layout pass end quietly on an index error instead of crashing.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CartGuessGridLayoutManager extends GridLayoutManager {

    public CartGuessGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CartGuessGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CartGuessGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * An IndexOutOfBoundsException from the normal layout pass is printed and swallowed, so that
     * pass stops where it failed and the app keeps running.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch(IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
