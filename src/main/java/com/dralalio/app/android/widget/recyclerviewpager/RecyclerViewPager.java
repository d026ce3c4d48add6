package com.dralalio.app.android.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that pages like a ViewPager: after a drag or fling the item nearest the middle
 * snaps into place, and page listeners hear which item that is.
 */
public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> pageListeners = new ArrayList<>();
    private int currentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    /** Gives the pager a linear layout manager with this orientation (0 horizontal, 1 vertical). */
    public void createLinearLayoutManager(int orientation, boolean reverseLayout) {
        setLayoutManager(new LinearLayoutManager(getContext(), orientation, reverseLayout));
    }

    /** The adapter position of the page in the middle. */
    public int getCurrentPosition() {
        LayoutManager layoutManager = getLayoutManager();
        View snapView = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            int position = getChildAdapterPosition(snapView);
            if (position != NO_POSITION) {
                return position;
            }
        }
        return currentPosition;
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (smoothScroll) {
            smoothScrollToPosition(position);
        } else {
            scrollToPosition(position);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        notifyPageSelected(position);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        pageListeners.add(listener);
    }

    public void clearOnPageChangedListeners() {
        pageListeners.clear();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            notifyPageSelected(getCurrentPosition());
        }
    }

    /** Tells the listeners when position differs from the page they last heard of. */
    protected void notifyPageSelected(int position) {
        int old = currentPosition;
        currentPosition = position;
        if (old != position) {
            for (OnPageChangedListener listener : new ArrayList<>(pageListeners)) {
                listener.onPageSelected(old, position);
            }
        }
    }
}
