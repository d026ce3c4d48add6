/*
 * RecyclerView with helpers that build and install layout managers, a flag that changes how its
 * own layout requests run, and a hook for one BloggerTouchCallback. Every layout helper goes
 * through applyLayoutManager. dispatchTouchEvent shows each touch event to the registered callback
 * before normal handling, and requestLayout checks the suppressLayout flag set by
 * setSuppressLayout.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dralalio.app.android.kotlin.banner.BloggerScrollable;
import com.dralalio.app.android.kotlin.banner.BloggerTouchCallback;
import com.dralalio.app.android.widget.recycler.CYZSLinearLayoutManager;

import java.lang.reflect.Field;

/**
 * RecyclerView 封装
 */
public class CYZSRecyclerView extends RecyclerView implements BloggerScrollable{

    private boolean suppressLayout;

    public CYZSRecyclerView(Context context) {
        super(context);
    }

    public CYZSRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYZSRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 创建LinearLayoutManager
     */
    public LinearLayoutManager createLinearLayoutManager(int orientation, boolean reverse) {
        // Builds a CYZSLinearLayoutManager for the given orientation and reverse flag, installs it
        // and returns it so the caller can keep configuring it.
        CYZSLinearLayoutManager layoutManager = new CYZSLinearLayoutManager(getContext(), orientation, reverse);
        applyLayoutManager(layoutManager);
        return layoutManager;
    }

    public LinearLayoutManager createVerticalLayoutManager() {
        CYZSLinearLayoutManager layoutManager = new CYZSLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        applyLayoutManager(layoutManager);
        return layoutManager;
    }

    /**
     * 创建setCustomLayoutManager
     */
    public void setCustomLayoutManager(int spanCount, int orientation, boolean reverse) {
        CustomLayoutManager layoutManage = new CustomLayoutManager(this, getContext(), spanCount, orientation, reverse);
        applyLayoutManager(layoutManage);
    }

    /**
     * 设置瀑布流形式
     *
     * @param spanCount  瀑布流列数
     * @param orientation 方向
     */
    public void setStaggeredGrid(int spanCount, int orientation) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
        // Lets StaggeredGridLayoutManager move items between columns to close the gaps left by
        // items of different heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        applyLayoutManager(layoutManager);
    }

    /**
     * 应用当前布局方式
     */
    public void applyLayoutManager(LayoutManager layoutManage) {
        setLayoutManager(layoutManage);
        // Runs after setLayoutManager for every helper here, so each installed manager leaves the
        // view not focusable in touch mode.
        setFocusableInTouchMode(false);
    }

    public void setSuppressLayout(boolean suppressLayout) {
        this.suppressLayout = suppressLayout;
    }

    @Override
    public void requestLayout() {
        // While suppressLayout is set, RecyclerView's private mEatRequestLayout field is written
        // to 0 by reflection before the request goes on. A failure is only printed, and
        // super.requestLayout runs either way.
        if (suppressLayout) {
            try {
                Field field = RecyclerView.class.getDeclaredField("mEatRequestLayout");
                field.setAccessible(true);
                field.set(this,0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.requestLayout();
    }

    private BloggerTouchCallback touchListener;

    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // The callback only observes. The event is passed on to RecyclerView whatever the
            // callback does.
            touchListener.handleTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only one callback is held, so a later call replaces the earlier one and null removes it.
     */
    @Override public void addTouchListener(BloggerTouchCallback callback) {
        this.touchListener = callback;
    }

    boolean hasFlag = false;
    @Override public void setIntercept(boolean flag) {
        hasFlag = flag;
    }
}
