/*
 * Adds paging to the header and footer list. setLayoutManager creates a scroll listener bound to
 * this view and its layout manager. loadMore marks a request as in flight, shows the footer's
 * loading state and asks the LoadMoreListener for data, and the caller reports back through
 * onLoadComplete or onLoadError. The footer view sits in the parent's footer list and gets a retry
 * click listener, while the LoadMoreFooter shows the loading, result, error and no-more states.
 */
package com.dralalio.app.android.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralalio.app.android.widget.loadmore.LoadMoreDefaultFooterView;
import com.dralalio.app.android.widget.loadmore.LoadMoreFooter;
import com.dralalio.app.android.widget.loadmore.LoadMoreListener;
import com.dralalio.app.android.widget.loadmore.LoadMoreState;

public class CYZSLoadMoreRecyclerView extends CYZSHeaderAndFooterRecyclerView implements LoadMoreState {
    private View footerView;

    private LoadMoreFooter loadMoreFooter;
    private LoadMoreListener loadMoreListener;
    private OnLoadMoreScrollListener scrollHandler;
    OnLoadStateListener scrollStateListener;
    OnPageChangeListener loadStateListener;
    /**
     * loading blocks a second request until onLoadComplete or onLoadError clears it; loadFailed
     * stops tryLoadMore until onLoadComplete resets it.
     */
    private boolean loading;
    private boolean interceptDisabled;
    private boolean hasMore = false;
    private boolean autoLoadMore = true;
    private boolean loadFailed = false;
    private boolean loadMoreEnabled = true;
    private boolean reachedEnd = false;

    public CYZSLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public CYZSLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYZSLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
    }

    public void setInterceptDisabled(boolean disabled) {
        this.interceptDisabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With interception disabled, this view never takes a gesture away from its children.
        return this.interceptDisabled ? false : super.onInterceptTouchEvent(e);
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        // Each call builds a new listener from the layout manager just set and adds it as a scroll
        // listener.
        this.scrollHandler = new LoadMoreScrollListener(this, getLayoutManager());
        addOnScrollListener(this.scrollHandler);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setFooterView(View view) {
        // A different previous footer is removed before the new one is added; passing the same
        // view again skips the removal, and addFooterView ignores the duplicate.
        if (this.footerView != null && this.footerView != view) {
            removeFooterView(this.footerView);
        }
        this.footerView = view;
        this.footerView.setOnClickListener(new RetryClickListener(this));
        addFooterView(this.footerView);
    }

    public void setLoadMoreListener(LoadMoreFooter loadMoreFooter) {
        this.loadMoreFooter = loadMoreFooter;
        if (this.loadMoreFooter != null) {
            this.loadMoreFooter.reset(this);
        }
    }

    public void setLoadMoreCallback(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Clears both the in-flight and failure flags so that loading can start again, then lets the
     * footer show the result.
     */
    public void onLoadComplete(boolean loadMoreEnabled, boolean hasMore) {
        this.loadFailed = false;
        this.loadMoreEnabled = loadMoreEnabled;
        this.loading = false;
        this.hasMore = hasMore;
        if (this.loadMoreFooter != null) {
            this.loadMoreFooter.showResult(this, loadMoreEnabled, hasMore);
        }
    }

    /**
     * Clears loading but sets loadFailed, so automatic loading stays off until a later
     * onLoadComplete.
     */
    public void onLoadError(String title, String message) {
        this.loading = false;
        this.loadFailed = true;
        if (this.loadMoreFooter != null) {
            this.loadMoreFooter.showError(this, title, message);
        }
    }

    void loadMore() {
        // && binds tighter than ||, so a request starts when none is running and either hasMore is
        // true or both loadMoreEnabled and reachedEnd are.
        if (!this.loading && (this.hasMore || this.loadMoreEnabled && this.reachedEnd)) {
            this.loading = true;
            if (this.loadMoreFooter != null) {
                this.loadMoreFooter.showLoading(this);
            }

            if (this.loadMoreListener != null) {
                this.loadMoreListener.loadMore(this);
            }
        }
    }

    void tryLoadMore() {
        if (!this.loadFailed) {
            // With autoLoadMore off, nothing is requested here; the footer shows its no-more state
            // only when hasMore is false.
            if (this.autoLoadMore) {
                loadMore();
            } else if (!this.hasMore && this.loadMoreFooter != null) {
                this.loadMoreFooter.showNoMore(this);
            }
        }
    }

    public View getFooterView() {
        return this.footerView;
    }

    public boolean hasMore() {
        return this.hasMore;
    }

    public void addDefaultFooter() {
        // The default footer view serves both as the footer row and as the LoadMoreFooter that
        // shows its states.
        LoadMoreDefaultFooterView footerView = new LoadMoreDefaultFooterView(getContext());
        setFooterView(footerView);
        setLoadMoreListener((LoadMoreFooter) footerView);
    }

    public boolean hasLoadMoreFooter() {
        return this.footerView != null;
    }

    /**
     * Hiding sets GONE and removes the footer from the list; showing adds it back only if it is
     * missing, so repeated calls send no duplicate notices.
     */
    public void setFooterVisible(boolean show) {
        if (this.footerView != null) {
            this.footerView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && !hasFooterView(this.footerView)) {
                addFooterView(this.footerView);
            } else if (!show && hasFooterView(this.footerView)) {
                removeFooterView(this.footerView);
            }
        }
    }

    /**
     * scrollHandler is created in setLayoutManager, so calling this first throws a
     * NullPointerException.
     */
    public void setLoadMoreThreshold(int threshold) {
        this.scrollHandler.setLoadMoreThreshold(threshold);
    }

    public void setScrollStateListener(OnLoadStateListener onShowListener) {
        this.scrollStateListener = onShowListener;
    }

    public void addTouchListener(OnPageChangeListener stateChangeListener) {
        this.loadStateListener = stateChangeListener;
    }
}
