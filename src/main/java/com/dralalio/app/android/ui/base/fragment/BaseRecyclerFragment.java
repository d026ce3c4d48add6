/*
 * Provides a base fragment for a RecyclerView list with header, footer, empty/retry and
 * scroll-to-top views. onActivityCreated looks up the views, hands the layouts to subclass hooks,
 * attaches the click and scroll listeners, and only then creates and attaches the adapter. The
 * adapter is therefore still null while those hooks and onDone run, and isAdapterEmpty reports
 * empty there. refreshViewByType switches between normal, error and loading states depending on
 * whether the adapter holds data.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.CYZSRecyclerView;

/**
 * 下拉刷新Fragment基类
 */
public abstract class BaseRecyclerFragment extends BaseFragment {

    protected AbstractRecyclerAdapter adapter;
    protected CYZSRecyclerView recyclerView;
    protected boolean isRefreshing = false;
    protected boolean enableLoadMore = true;
    private RelativeLayout headerLayout;
    private RelativeLayout loadingLayout;
    private RelativeLayout errorLayout;
    private View emptyView;
    private ImageView scrollTopButton;
    private RelativeLayout footerLayout;
    /**
     * Last state passed to refreshViewByType (0 normal, 1 error, 2 loading); it keeps repeated
     * loading calls from redoing the setup.
     */
    private int loadState;
    int lastVisiblePosition;
    int firstVisiblePosition;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_base_recylerview, container, false);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        bindViewListeners();
        // Runs before createAdapter, so listeners exist before any data can arrive.
        onDone();
        adapter = createAdapter();
        // A null adapter leaves the RecyclerView without one; isAdapterEmpty then keeps returning
        // true.
        if (adapter != null) recyclerView.setAdapter(adapter);

    }

    private void initViews() {
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.view_header);
        errorLayout = (RelativeLayout) contentView.findViewById(R.id.layout_error);
        recyclerView = (CYZSRecyclerView) contentView.findViewById(R.id.common_list_view);
        loadingLayout = (RelativeLayout) contentView.findViewById(R.id.layout_load_more);
        footerLayout = (RelativeLayout) contentView.findViewById(R.id.view_more_button);
        emptyView = contentView.findViewById(R.id.layout_empty);
        scrollTopButton = (ImageView) contentView.findViewById(R.id.scroll_top);
    }

    private void bindViewListeners() {
        onLayoutReady(headerLayout);
        onHeaderReady(errorLayout);
        onFooterReady(footerLayout);
        onRecyclerViewReady(recyclerView);
    }

    protected void onDone() {
        // The scroll-top button and the empty view's retry text get their click listeners here.
        // The scroll listener is added only when createScrollListener returns non-null, and
        // addOnScrollListener appends, so calling onDone twice attaches two.
        scrollTopButton.setOnClickListener(new RecyclerReloadListener(this));
        emptyView.findViewById(R.id.txt_retry).setOnClickListener(new RecyclerRefreshClickListener(this));
        RecyclerView.OnScrollListener onScrollListener = createScrollListener();
        if (onScrollListener != null) recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * Subclasses may return null to attach no scroll listener.
     */
    protected RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerScrollListener(this);
    }

    protected void setScrollTopVisible(boolean show) {
        scrollTopButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the largest entry, for example {3, 7, 5} gives 7. It reads index 0 first, so the
     * array must hold at least one value.
     */
    int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Returns the smallest entry, for example {3, 7, 5} gives 3. The array must not be empty.
     */
    int findMin(int[] firstPositions) {
        int min = firstPositions[0];
        for (int value : firstPositions) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    protected void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    protected abstract void onRecyclerViewReady(CYZSRecyclerView recyclerView);

    protected void onLayoutReady(RelativeLayout layoutViewHead) {

    }

    protected void onHeaderReady(RelativeLayout layoutViewHead) {

    }

    protected void onFooterReady(RelativeLayout footerLayout) {

    }

    protected abstract void requestFirstPage();

    protected abstract void onRetryLoad();

    protected abstract AbstractRecyclerAdapter createAdapter();

    /**
     * Error hides the list only when there is no data. Normal shows the bottom layout exactly when
     * the adapter is empty. Loading passes canLoadMore() to showLoadingDelayed and hides the empty
     * view, list and bottom layout. Other values change no views but are still recorded.
     */
    public void refreshViewByType(int layType) {
        switch (layType) {
            case 1: // error
                activity.hideLoading();
                if (isAdapterEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    setBottomVisible(false);
                }
                break;
            case 0: // normal
                activity.hideLoading();
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                boolean isEmpty = isAdapterEmpty();
                setBottomVisible(isEmpty);
                break;
            case 2: // loading
                if (loadState != 2) {
                    activity.showLoadingDelayed(canLoadMore());
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    setBottomVisible(false);
                }
                break;
        }
        loadState = layType;
    }

    /**
     * Skipped when the footer layout is missing. Otherwise onBottomVisibilityChanged is told of
     * every change.
     */
    private void setBottomVisible(boolean visible) {
        if (footerLayout != null) {
            footerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            onBottomVisibilityChanged(visible);
        }
    }

    protected void onBottomVisibilityChanged(boolean visible) {
    }

    protected boolean isAdapterEmpty() {
        return adapter == null || adapter.isDataEmpty();
    }

    /**
     * Defaults to false; it feeds the loading indicator call in state 2.
     */
    protected boolean canLoadMore() {
        return false;
    }
}
