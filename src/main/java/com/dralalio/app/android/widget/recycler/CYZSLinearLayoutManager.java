/*
 * A LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException, logs it and
 * returns instead of rethrowing; its three constructors pass their arguments straight to the
 * superclass.
 */
package com.dralalio.app.android.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dralalio.app.android.utils.LogUtil;

public class CYZSLinearLayoutManager extends LinearLayoutManager {
    public CYZSLinearLayoutManager(Context context) {
        super(context);
    }

    public CYZSLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CYZSLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception still leaves the layout
        // pass.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.error("throw a IndexOutOfBoundsException in RecyclerView", e);
        }
    }
}
