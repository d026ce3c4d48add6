package com.dralalio.app.android.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可测量内部视图尺寸的布局管理器
 */
public class MyLinearLayoutManager extends LinearLayoutManager {
    private int [] childSize = new int[2];

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int measuredWidth = 0;
        int measuredHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            if (getOrientation() == HORIZONTAL) {
                measuredWidth = measuredWidth + childSize[0];
                if (i == 0) {
                    measuredHeight = childSize[1];
                }
            } else {
                measuredHeight = measuredHeight + childSize[1];
                if (i == 0) {
                    measuredWidth = childSize[0];
                }
            }
        }
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
                break;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                measuredHeight = heightSize;
                break;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    /**
     * Measures the child at the given position, taking the padding into account, and stores its
     * size including margins in {@code outSize}.
     *
     * @param recycler   Recycler instance to use to obtain the view
     * @param position   The position of the child
     * @param widthSpec  Measure spec used for the child's width
     * @param heightSpec Measure spec used for the child's height
     * @param outSize    Receives the measured width and height including margins
     * @see View#measure(int, int)
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] outSize) {
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width),
                    ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
            outSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            outSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            recycler.recycleView(view);
        }
    }
}
