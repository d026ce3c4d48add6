/*
 * Keeps horizontal swipes inside a RecyclerView that sits somewhere inside a ViewPager, and passes
 * them to the pager only when the list is already at its first or last item. When the view is
 * attached, it walks up its parents to find the nearest ViewPager. Every constructor registers a
 * scroll listener that wraps this view. updateVisiblePositions caches the first and last
 * completely visible positions, and dispatchTouchEvent reads that cache on each move to decide
 * whether the pager may intercept. Until the cache is first filled, both positions are
 * NO_POSITION.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 可包含viewPager的recyclerView
 */
public class CYZSRecyclerWithViewPager extends CYZSRecyclerView {
    /**
     * Nearest ViewPager ancestor, or null if there is none; every touch branch skips it when null.
     */
    private ViewPager viewPager;
    /**
     * X of the previous DOWN or MOVE event, not of the original press, so each dx is the step
     * since the last event.
     */
    private float touchDownX;
    /**
     * Cached completely visible positions, written only by updateVisiblePositions.
     */
    private int lastVisiblePosition = RecyclerView.NO_POSITION;
    private int firstVisiblePosition = RecyclerView.NO_POSITION;


    public CYZSRecyclerWithViewPager(Context context) {
        super(context);
        setupScrollListener();
    }

    public CYZSRecyclerWithViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener();
    }

    public CYZSRecyclerWithViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupScrollListener();
    }

    /**
     * Searches ancestors at attach time rather than in the constructors, because parents are not
     * yet known during construction.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent view = getParent();
        while (view != null) {
            if (view instanceof ViewPager) {
                viewPager = (ViewPager) view;
                // Stops at the closest pager, so in nested pagers the inner one is used.
                break;
            }
            view = view.getParent();
        }
    }

    private void setupScrollListener() {
        addOnScrollListener(new RecyclerScrollListener(this));
    }

    /**
     * Only switches the pager's permission to intercept; it always returns whatever the normal
     * dispatch returns and never consumes events itself.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.debug("CYZSRecyclerWithViewPager dispatchTouchEvent action:" + ev.getAction()+
                "..firstVisibleItemPosition..."+firstVisiblePosition+",lastVisibleItemPosition:"+lastVisiblePosition);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press starts with the pager blocked, so the list gets the first move
                // before any edge check is made.
                touchDownX = ev.getX();
                if (viewPager != null) {
                    viewPager.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: previous x 100 and current x 112 give dx 12, a rightward drag toward
                // earlier items, which at position 0 frees the pager.
                float dx = ev.getX() - touchDownX;
                LogUtil.debug("CYZSRecyclerWithViewPager dispatchTouchEvent dx:" + dx);
                // let the ViewPager take over only when swiping beyond the first or last item
                if (viewPager != null) {
                    // These are completely visible positions. When every item fits, the first-item
                    // branch also checks the last item, so swipes in both directions reach the pager. With an empty
                    // adapter, getItemCount()-1 is -1, which equals the initial NO_POSITION.
                    if (firstVisiblePosition==0) {
                        if (dx > 0 || (dx < 0 && getAdapter() != null
                                && lastVisiblePosition==getAdapter().getItemCount()-1)) {
                            viewPager.requestDisallowInterceptTouchEvent(false);
                        } else {
                            viewPager.requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (getAdapter() != null && lastVisiblePosition==getAdapter().getItemCount()-1) {
                        if (dx < 0) {
                            viewPager.requestDisallowInterceptTouchEvent(false);
                        } else {
                            viewPager.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        viewPager.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Resets the reference point so the next dx is relative to this move, and the
                // direction can flip within one gesture.
                touchDownX = ev.getX();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Refreshes the cached edge positions from the current layout manager. Layout managers other
     * than LinearLayoutManager (which includes its subclasses) and StaggeredGridLayoutManager
     * leave the old values in place.
     */
    final void updateVisiblePositions() {
        RecyclerView.LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            // Staggered grids report one position per span, so the arrays are sized to the span
            // count and reduced to a single value below.
            int[] firstPositions = new int[layoutManager.getSpanCount()];
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
            layoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
            // Example: per-span firsts {0, 1} and lasts {7, 8} cache first 0 and last 8.
            firstVisiblePosition = findFirstVisiblePosition(firstPositions);
            lastVisiblePosition = findLastVisiblePosition(lastPositions);
        }
    }

    /**
     * Largest value in the array; expects at least one element, which a span count of one or more
     * gives.
     */
    private int findLastVisiblePosition(int[] positions) {
        int last = positions[0];
        for (int position : positions) {
            if (position > last) {
                last = position;
            }
        }
        return last;
    }

    /**
     * Smallest value in the array; like the maximum search, it reads positions[0] and so needs a
     * non-empty array.
     */
    private int findFirstVisiblePosition(int[] positions) {
        int first = positions[0];
        for (int position : positions) {
            if (position < first) {
                first = position;
            }
        }
        return first;
    }
}
