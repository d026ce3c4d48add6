/*
 * Classifies a RecyclerView's scrolling into events and reports them through abstract callbacks.
 * While a scroll that began with a drag is in progress, onScrolled refreshes the first and last
 * visible positions. It records in callbackType whether the list reached the top, is near the top
 * moving up, or shows its last item, and reports whether the last visible position has crossed
 * loadMoreThreshold. By default isLoadEnabled returns true, and the recorded event fires once
 * scrolling goes idle; a subclass returning false gets the top, bottom and load calls during
 * scrolling instead. On idle, onReachEnd is also called when the last visible position is within
 * preloadOffset of the end.
 */
package com.dralalio.app.android.widget.recycler;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 支持LinearLayoutManager,GridLayoutManager,StaggeredGridLayoutManager的滑动监听
 */
public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 用于标识layoutManager的类型
     * 1: LinearLayoutManager or its subclass
     * 2: GridLayoutManager or its subclass
     * 3: StaggeredGridLayoutManager
     */
    private int layoutManagerType=LINEAR_LAYOUT;

    private static final int LINEAR_LAYOUT = 1;
    private static final int GRID_LAYOUT = 2;
    private static final int STG_LAYOUT = 3;


    /**
     * 是否正在拖动
     */
    private boolean dragging = false;


    /**
     * Refreshed only while dragging, so onScrollStateChanged sees the positions from the latest
     * drag or fling event.
     */
    private int lastVisiblePosition;
    private int firstVisiblePosition;
    /**
     * Per-span scratch arrays, allocated only for a staggered grid and sized by its span count at
     * construction.
     */
    private int[] firstPositions;
    private int[] lastPositions;

    /**
     * With the default of 11, onThresholdCrossed gets true once the last visible position reaches
     * 11, and false at 10.
     */
    private int loadMoreThreshold = 11;

    //最后一次的回调类型
    private int callbackType = 0;

    /**
     * At idle, onReachEnd fires when the last visible position is at least the item count minus 6;
     * for 30 items that is 24.
     */
    private int preloadOffset = 6;


    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    private GridLayoutManager gridLayoutManager;

    /**
     * 最后可见位置是否达到阈值的回调
     */
    public abstract void onThresholdCrossed(boolean isNearingEnd);

    /**
     * 加载更多回调
     *
     * @param lastVisiblePosition
     */
    public abstract void onLoadMore(int lastVisiblePosition);

    /**
     * 滑动到最底部回调
     */
    public abstract void onScrollToBottom();


    /**
     * 滑动到顶部回调
     */
    public abstract void onScrollToTop();


    /**
     * 加载控制位置回调
     */
    public abstract void onReachEnd();


    /**
     * GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it and
     * would otherwise be taken as linear.
     */
    public OnLoadMoreScrollListener(RecyclerView.LayoutManager layoutManager) {
        //区别layoutManager的类型
        if (layoutManager instanceof GridLayoutManager) {
            //分块layoutManager
            this.layoutManagerType = GRID_LAYOUT;
            this.gridLayoutManager = (GridLayoutManager) layoutManager;
        } else if (layoutManager instanceof LinearLayoutManager) {
            //线性layoutManager
            this.layoutManagerType = LINEAR_LAYOUT;
            this.linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            //瀑布流layoutManager
            this.layoutManagerType = STG_LAYOUT;
            this.staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            lastPositions = new int[staggeredLayoutManager.getSpanCount()];
            firstPositions = new int[staggeredLayoutManager.getSpanCount()];
        }
    }


    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dragging stays true from SCROLL_STATE_DRAGGING until IDLE, so scroll events from the
        // fling after the finger lifts are handled too.
        if (dragging) {
            // update visiblePositions
            updateVisiblePositions();
            // A negative dy means the content is moving toward its start. Example: with first
            // visible position 4 while moving up, the list is near the top but not at it, so type
            // 3 is recorded and a load is requested.
            if (isNearTop() && dy < 0) {
                if (isAtTop()) {
                    //回到顶部
                    callbackType = 1;
                    LogUtil.debug("OnScrollListener scrollToTop:" + callbackType);
                    if (!isLoadEnabled()) {
                        onScrollToTop();
                    }
                } else {
                    //加载上面页的数据
                    callbackType = 3;
                    LogUtil.debug("OnScrollListener scrollToBottom:" + callbackType);
                    //无限加载
                    if (!isLoadEnabled()) {
                        onLoadMore(lastVisiblePosition);
                    }
                }
            } else if (isLastItemVisible(recyclerView)) {
                //滑到了最后一项的view
                callbackType = 2;
                LogUtil.debug("OnScrollListener scrollToBottom:" + callbackType);
                if (!isLoadEnabled()) {
                    onScrollToBottom();
                }
            } else {
                // Any other scroll clears a type recorded earlier in the same gesture, so idle
                // acts only on the state at the last event.
                callbackType = 0;
                LogUtil.debug("OnScrollListener scrollToElse:" + callbackType);
            }

            LogUtil.debug("OnScrollListener onScrolled lastVisibleItemPosition:" + lastVisiblePosition);
            onThresholdCrossed(lastVisiblePosition >= this.loadMoreThreshold);
        }
    }


    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LogUtil.debug("OnScrollListener state:" + newState + ",callbackType:" + callbackType);
        // SETTLING is not handled, so the recorded type survives the fling until idle.
        switch (newState) {
            // 1: SCROLL_STATE_DRAGGING
            case RecyclerView.SCROLL_STATE_DRAGGING:
                dragging = true;
                break;
            // 0: SCROLL_STATE_IDLE
            case RecyclerView.SCROLL_STATE_IDLE:
                dragging = false;
                if (isLoadEnabled()) {
                    // Type 1 reports the top and also requests a load. The position passed is the
                    // one from the last scroll-time update.
                    if (callbackType == 1) {
                        onScrollToTop();
                        onLoadMore(lastVisiblePosition);
                    } else if (callbackType == 2) {
                        onScrollToBottom();
                    } else if (callbackType == 3) {
                        onLoadMore(lastVisiblePosition);
                    }
                }
                // Cleared so that a later idle without new scrolling does not repeat the
                // callbacks.
                callbackType = 0;
                break;
        }

        // Runs on every state change but acts only at idle, and it skips a list with no children
        // laid out.
        int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        if (visibleItemCount > 0
                && newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition >= totalItemCount - preloadOffset) {
            onReachEnd();
        }
    }


    /**
     * 设置为true,不会往下回调，固定支持上拉会回调
     * @return
     */
    protected boolean isLoadEnabled() {
        return true;
    }


    /**
     * list是否滑动到顶部
     *
     * @return
     */
    private boolean isAtTop() {
        return firstVisiblePosition == 0;
    }


    /**
     * 列表最后一项是否显示出来
     *
     * @param recyclerView
     * @return
     */
    private boolean isLastItemVisible(RecyclerView recyclerView) {
        // Example: with 20 items, the last item counts as visible once lastVisiblePosition reaches
        // 19.
        int itemCount = recyclerView.getAdapter().getItemCount();
        return lastVisiblePosition >= itemCount - 1;
    }

    /**
     * 给出一定间隔，第一个item能显示
     */
    private final static int FIRST_VISIABLE_OFFSET = 6;
    /**
     * True while the first visible position is 6 or less.
     */
    private boolean isNearTop() {
        return (firstVisiblePosition - FIRST_VISIABLE_OFFSET)<=0;
    }


    private void updateVisiblePositions() {
        switch (layoutManagerType) {
            case LINEAR_LAYOUT:
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                break;
            case GRID_LAYOUT:
                firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                break;
            case STG_LAYOUT:
                // Staggered grids report one position per span. The smallest first position and
                // the largest last position bound the visible range.
                staggeredLayoutManager.findFirstVisibleItemPositions(firstPositions);
                staggeredLayoutManager.findLastVisibleItemPositions(lastPositions);
                firstVisiblePosition = findMinPosition(firstPositions);
                lastVisiblePosition = findMaxPosition(lastPositions);
                break;
        }
    }


    private int findMaxPosition(int[] lastPositions) {
        int max = lastPositions[0];
        for (int position : lastPositions) {
            max = position > max ? position : max;
        }
        return max;
    }


    private int findMinPosition(int[] firstPositions) {
        int min = firstPositions[0];
        for (int position : firstPositions) {
            min = position < min ? position : min;
        }
        return min;
    }


    /**
     * 显示的阈值，提前显示一些区域去刷新数据
     * @param loadMoreThreshold
     */
    public void setLoadMoreThreshold(int loadMoreThreshold) {
        // Zero or negative values fall back to the default of 11.
        if (loadMoreThreshold <= 0) {
            loadMoreThreshold = 11;
        }
        this.loadMoreThreshold = loadMoreThreshold;
    }

}
