// Small replacement for the Android-PullToRefresh (fork) class
// com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase (pull-to-refresh around a list).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** Pull-to-refresh around an AbsListView: tracks its scroll position and last visible item. */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {
    private AbsListView.OnScrollListener scrollListener;
    private OnLastItemVisibleListener lastItemVisibleListener;
    private boolean lastItemVisible;

    public PullToRefreshAdapterViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setOnScrollListener(this);
    }

    public void setAdapter(ListAdapter adapter) {
        ((AdapterView<ListAdapter>) getRefreshableView()).setAdapter(adapter);
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * The list gets the empty view directly here, so the view must already sit in a layout; the
     * library instead first adds the empty view to its own frame around the list.
     */
    public final void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        if (state == SCROLL_STATE_IDLE && lastItemVisible && lastItemVisibleListener != null) {
            lastItemVisibleListener.onLastItemVisible();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, state);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        if (view.getChildCount() == 0) {
            return true;
        }
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        int count = view.getCount();
        if (count == 0 || view.getChildCount() == 0) {
            return true;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        return view.getLastVisiblePosition() >= count - 1 && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
