/*
 * Provides a base fragment for a paged pull-to-refresh list inside a pager. It wires up the list,
 * header, footer, empty and retry views, and switches between them by a numeric display state.
 * Loading starts only on the second requestLoad call: the shown callers are onActivityCreated and
 * the first visible hint, in either order, so both the views and visibility are ready before
 * onDone asks for data. Responses come through callbacks built by requestData and end in
 * onDataReceived, which sets the state, ends or restarts the pull refresh, and defers the adapter
 * update while hidden. Subclasses supply the first-page request, retry, item clicks, header and
 * custom views.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.IndexListener;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;

/**
 * 下拉刷新Fragment基类
 *
 */
public abstract class BaseListWithViewPagerFragment extends BaseFragment {

    public AbstractListAdapter adapter;
    protected PullToRefreshListView refreshListView;
    protected ImageView scrollTopButton;
    protected RelativeLayout headerLayout;
    protected RelativeLayout errorLayout;
    protected View emptyView;
    protected RelativeLayout footerLayout;
    protected boolean needFirstLoad = true;
    /**
     * Page counter; loadFirstPage and startGetData reset it to 1 before requesting the first page.
     */
    protected int pageIndex = 1;
    /**
     * Last value passed to refreshViewByType: 0 normal, 1 error, 2 loading, 3 normal with the
     * no-more-data footer. The loading case reads it to skip repeated loading setup.
     */
    protected int loadState = 0;
    protected boolean paused = false;
    /**
     * In the loading state, true hides the list; false keeps the list visible and hides the bottom
     * layout instead.
     */
    protected boolean hideListWhileLoading = true;
    /**
     * Set after every response from dataMsg.isEmptyResult().
     */
    protected boolean pullEnabled = false;
    protected AbsListView.OnScrollListener scrollListener = new ViewPagerScrollListener(this);
    /**
     * Cleared at the end of the first onDataReceived, so it stays true only until one response has
     * been handled.
     */
    protected boolean firstDataPending = true;
    private View footerView;
    /**
     * onDone sets this to whether the adapter holds data, and startGetData sets it true before its
     * one first-page request. An empty adapter therefore leads to a fresh first-page request each
     * time onDone runs.
     */
    private boolean hasInitialized = false;
    private boolean needRefreshHead = true;
    /**
     * When false, refreshViewByType leaves the activity's loading indicator untouched.
     */
    private boolean showLoadingAnim = true;
    private boolean stateChangeAnim = false;
    /**
     * Set by the first requestLoad; every later call runs onDone.
     */
    private boolean loadRequested;
    /**
     * Set when data arrives while the fragment is not visible; loadDataIfVisible applies the
     * adapter update and clears it.
     */
    private boolean pendingVisibleLoad;
    TextView hintText;
    /**
     * These three flags single out the first visible hint, the first hidden hint and the first
     * resume, which each take a different path from later calls.
     */
    private boolean firstVisibleCall = true;
    private boolean firstHiddenCall = true;
    private boolean firstResume = true;

    public void setPullEnabled(boolean pullEnabled) {
        this.pullEnabled = pullEnabled;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_base_list_with_viewpage, container, false);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        requestLoad();
    }

    //当前所有头部已经创建完毕
    protected abstract void initCustomViews();

    protected abstract void requestFirstPage();

    protected abstract void onRetryLoad();

    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    protected abstract void initHeaderLayout(RelativeLayout layoutViewHead);

    /**
     * The first visible hint is one half of the requestLoad pair. Later visible hints only flush a
     * deferred adapter update. Hidden hints go to onFirstHidden once, then to onFragmentHidden;
     * both are empty here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisibleCall) {
                firstVisibleCall = false;
                requestLoad();
            } else {
                loadDataIfVisible();
            }
        } else {
            if (firstHiddenCall) {
                firstHiddenCall = false;
                onFirstHidden();
            } else {
                onFragmentHidden();
            }
        }
    }

    protected void onDone() {
        // A null or empty adapter counts as uninitialised, so startGetData below sees
        // hasInitialized false and requests page 1.
        hasInitialized = !isAdapterEmpty();
        if (!hasInitialized) {
            refreshViewByType(2);
            startGetData();
        } else {
            // now the user will see, so we will refresh immediately
            adapter.notifyDataSetChanged();
            // Data is already present, so the list is shown at once and only the onDataLoading
            // hook runs.
            refreshViewByType(0);
            onDataLoading();
        }
    }

    protected void loadDataIfVisible() {
        // An empty adapter leaves the flag set, so the update waits for a later visible hint or
        // resume.
        if (pendingVisibleLoad && !isAdapterEmpty()) {
            pendingVisibleLoad = false;
            refreshViewByType(0);
            notifyAdapterChanged();
        }
    }

    protected void onFirstHidden() {

    }

    protected void onFragmentHidden() {

    }

    // the first caller only marks the request; the second one starts loading
    protected synchronized void requestLoad() {
        if (loadRequested) {
            onDone();
        } else {
            loadRequested = true;
        }
    }

    public boolean isAdapterEmpty() {
        return adapter == null || adapter.isDataEmpty();
    }

    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    protected AbsListView.OnScrollListener getScrollListener() {
        return null;
    }

    /**
     * The first resume is skipped because the initial load goes through requestLoad. Later resumes
     * flush a deferred update if visible, then reload page 1 when the stored refresh time is more
     * than 1000*60*30 = 1,800,000 ms old.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            if (getUserVisibleHint()) loadDataIfVisible();
            paused = false;
            if (System.currentTimeMillis() - getLastRefreshTime() > 1000 * 60 * 30) {// 如果上次刷新时间是30分钟以前的
                LogUtil.debug("CYZS list fragment 30分钟自动下拉刷新! ");
                loadFirstPage();
            }
        } else {
            firstResume = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("CYZS LIST FRAGMENT onPause, frag = " + this);
        paused = true;
        needRefreshHead = true;
        // Removes pending handler messages with what == 1; onDataReceived removes the same
        // messages when data arrives.
        AppContext.getAppHandler().removeMessages(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug("CYZS LIST onStop in Fragment, frag = " + this);
    }

    /**
     * Reads the time stored under getCacheKey(). A stored 0 becomes the current time, so the
     * 30-minute check in onResume computes a difference near 0 and does not reload.
     */
    protected long getLastRefreshTime() {
        long time = PrefsUtils.getLong(getCacheKey());
        if (0 == time)
            return System.currentTimeMillis(); // 如果没有上次刷新时间，则返回当前时间
        return time;
    }

    protected String getCacheKey() {
        return "";
    }

    protected void initViews() {

        refreshListView = (PullToRefreshListView) contentView.findViewById(R.id.common_list_view);
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.view_header);
        errorLayout = (RelativeLayout) contentView.findViewById(R.id.layout_error);
        emptyView = contentView.findViewById(R.id.layout_empty);
        scrollTopButton = (ImageView) contentView.findViewById(R.id.scroll_top);

        // The header is built only when its layout is still empty, so recreating the views does
        // not add it twice.
        if (headerLayout.getChildCount() == 0) {
            initHeaderLayout(headerLayout);
        }
        footerLayout = (RelativeLayout) contentView.findViewById(R.id.view_more_button);

        onLayoutReady(footerLayout);

        if (hintText == null) {
            hintText = (TextView) contentView.findViewById(R.id.layout_hint).findViewById(R.id.txt_hint);
        }

        // The footer is inflated and added once, and before setAdapter, which older ListView
        // versions require. It starts hidden and only refreshViewByType state 3 shows it.
        if (footerView == null) {
            View footerContainer = layoutInflater.inflate(R.layout
                    .view_none_goods, null);
            footerView = footerContainer.findViewById(R.id
                    .lay_visible);
            footerView.setVisibility(View.GONE);
            refreshListView.getRefreshableView().addFooterView(footerContainer);
        }

        onListViewCreated(refreshListView.getRefreshableView());
        onListViewReady(refreshListView.getRefreshableView());

        refreshListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");

        refreshListView.setClickable(true);
        refreshListView.setOnRefreshListener(new ViewPagerPullListener(this));
        refreshListView.setMode(getRefreshMode());
        refreshListView.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        refreshListView.setOnScrollListener(getScrollListener());
        refreshListView.setOnItemClickListener(new ViewPagerItemClickListener(this));
        scrollTopButton.setOnClickListener(new ViewPagerStackFromBottomClick(this));
        // Runs after the header is in place and before the adapter check, so a subclass may create
        // the adapter here and have it attached on the next line.
        initCustomViews();
        if (adapter != null) refreshListView.getRefreshableView().setAdapter(adapter);
        emptyView.findViewById(R.id.txt_retry).setOnClickListener(new ViewPagerLoadMoreClick(this));
    }

    public void loadFirstPage() {
        pageIndex = 1;
        requestFirstPage();
    }

    public IndexListener createDataListener() {
        return new ListPagerIndexListener(this);
    }

    public void retryLoad() {
        onRetryLoad();
    }

    /**
     * Posts the state change to the UI thread via TipShowRunnable, so callers off the main thread
     * can use it.
     */
    protected void updateStateOnUi(int tipType) {
        activity.runOnUiThread(new TipShowRunnable(this, tipType));
    }

    /**
     * A failed load (1) replaces the list with the empty view only when there is no data, so
     * existing items stay on a failed refresh. Normal (0) shows the bottom layout only when the
     * adapter is empty. In state 3 with 20 items, footerView shows and footerLayout hides; with 0
     * items it is the reverse.
     */
    public void refreshViewByType(int layType) {
        switch (layType) {
            case 1: // error
                if (showLoadingAnim) activity.hideLoading();
                if (isAdapterEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                    setBottomVisible(false);
                }
                break;
            case 0: // normal
                if (showLoadingAnim) activity.hideLoading();
                emptyView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);

                LogUtil.debug("---> now refreshViewByType LAY_TYPE_NORMAL ");
                if (adapter != null) {
                    LogUtil.debug("---> mAdapter is not null ");
                    boolean isEmpty = adapter.isDataEmpty();
                    LogUtil.debug("---> mAdapter isEmpty = " + isEmpty);
                    setBottomVisible(isEmpty);
                }
                break;
            case 2: // loading
                if (loadState != 2) {
                    if (showLoadingAnim) activity.showLoading();
                    LogUtil.debug("now refreshViewByType Loading");
                    footerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    if (hideListWhileLoading) refreshListView.setVisibility(View.GONE);
                    else {
                        refreshListView.setVisibility(View.VISIBLE);
                        setBottomVisible(false);
                    }
                }
                break;
            case 3: // normal, with the no-more-data footer
                if (showLoadingAnim) activity.hideLoading();
                emptyView.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.GONE);
                if (adapter != null) {
                    boolean isEmpty = adapter.isDataEmpty();
                    setBottomVisible(isEmpty);
                    footerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                }
                break;
        }

        // Recorded for every value, including ones no case handles.
        loadState = layType;
    }

    /**
     * True shows footerLayout; false hides it.
     */
    private void setBottomVisible(boolean isEmpty) {
        if (!isEmpty) {
            footerLayout.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when it issued the first-page request. Once initialised, it just shows the
     * normal state.
     */
    public boolean startGetData() {
        boolean succeed = false;
        LogUtil.debug("CYZS LIST FRAGMENT startGetData, frag = " + this + ", hasInitialized = " + hasInitialized);
        if (hasInitialized) {
            refreshViewByType(0);
        } else { // 首次获取数据
            needFirstLoad = true;
            pageIndex = 1;
            hasInitialized = true;
            succeed = true;
            requestFirstPage();
        }
        return succeed;
    }

    protected void notifyAdapterChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public ResultCallback requestData(BaseDataLoader loader) {
        return requestData(loader, false);
    }

    protected ResultCallback requestData(BaseDataLoader loader, boolean removeGif) {
        return requestDataWithCallback(loader, removeGif, null);
    }

    /**
     * Each request gets a FetchCallback bound to this fragment, its loader and options. The
     * callback leads to onDataReceived; resultListener may be null.
     */
    protected ResultCallback requestDataWithCallback(final BaseDataLoader loader, final boolean removeGif, final ResultListener resultListener) {
        return new FetchCallback(this, loader, removeGif, resultListener);
    }

    protected void onDataReceived(DataMessage dataMsg, BaseDataLoader loader, boolean removeGif, ResultListener resultListener) {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + dataMsg);
        AppContext.getAppHandler().removeMessages(1);
        // The error state is used only when the loader has no items. For example, an error with 5
        // cached items still shows the normal state. An empty message falls back to the timeout
        // toast.
        if (dataMsg.isError() && loader.dataList.isEmpty()) {
            String msg = dataMsg.msg;
            if (TextUtils.isEmpty(msg)) ImageLoadUtils.showResToast(R.string.timeout_tip);
            else ImageLoadUtils.showToast(msg);
            refreshViewByType(1);
        } else {
            refreshViewByType(0);
        }

        // Only a normal result with removeGif, while the loader shows stored data that the network
        // can replace, goes through handlePullRefreshComplete, which reloads page 1. Every other
        // result just calls finishRefresh.
        if (removeGif && dataMsg.isNormal() && loader.needRefresh()) {
            handlePullRefreshComplete();
        } else {
            finishRefresh();
        }
        // A hidden fragment defers the adapter notification; loadDataIfVisible or onResume applies
        // it later.
        if (getUserVisibleHint()) notifyAdapterChanged();
        else pendingVisibleLoad = true;
        setPullEnabled(dataMsg.isEmptyResult());
        if (resultListener != null) resultListener.onResult(dataMsg.isEmpty());
        firstDataPending = false;
    }

    public void onDataLoading() {

    }

    /**
     * Shows the refresh header, requests page 1, and after 3000 ms runs RefreshDoneRunnable. Does
     * nothing before the list view exists.
     */
    public void handlePullRefreshComplete() {
        if (refreshListView != null) {
            refreshListView.setRefreshing();
            loadFirstPage();
            refreshListView.postDelayed(new RefreshDoneRunnable(this), 3 * 1000);
        }
    }

    protected void onListViewReady(ListView listView) {
    }

    protected void onListViewCreated(ListView listView) {

    }

    protected void onLayoutReady(RelativeLayout footer) {

    }

    protected void finishRefresh() {
        refreshListView.onRefreshComplete();
    }

    /**
     * Returns early when the button is already in the requested state, so visibility is set only
     * on a change.
     */
    protected void setScrollTopVisible(boolean b) {
        if ((b && scrollTopButton.getVisibility() == View.VISIBLE) ||
                (!b && scrollTopButton.getVisibility() == View.GONE)) {
            return;
        }
        scrollTopButton.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyCleanup() {
        // Drops the button's image when the fragment is cleaned up.
        scrollTopButton.setImageResource(0);
    }

    protected boolean shouldRefreshOnResume() {
        return true;
    }

}
