/*
 * Provides the shared screen logic for activities that show a pull-to-refresh swipe-menu list,
 * switching between loading, content, empty and reload views. onCreate inflates the layout and
 * runs initViews, which wires the views, the subclass hooks and the adapter from setupAdapter.
 * onStart either fetches the first page through startGetData and the subclass's requestData, or
 * only redraws rows already held. Data callbacks come from createDataListener, and onDataReceived
 * takes the same list state, fragment listener and load-more flag. It picks the view state, ends
 * or restarts the refresh, and redraws the adapter.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeList;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ListAdapter;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.ListData;
import com.dralalio.app.android.data.ListDataState;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.ui.fragment.FragmentListener;
import com.dralalio.app.android.util.ConfigStore;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.HeaderView;
import com.dralalio.app.android.widget.ResizeRelativeLayout;

public abstract class BaseSwipeListActivity extends BaseActivity {
    /**
     * startGetData sets needReset back to true and pageIndex back to 1 before every full reload.
     * Nothing in this class advances them afterwards.
     */
    protected boolean needReset = true;

    public ListAdapter adapter;

    protected int pageIndex = 1;

    /**
     * Holds the last value passed to setViewState: 2 loading, 3 finished with footer, 0 succeeded,
     * 1 failed. Any other number is stored but changes no view.
     */
    protected int viewState = 0;

    /**
     * Set once onStart has issued a first fetch, so later starts redraw held rows instead of
     * fetching again.
     */
    private boolean firstLoaded = false;

    protected boolean paused = false;

    protected boolean loading = false;

    protected boolean firstShow = true;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    protected PullToRefreshSwipeList listView;

    protected ImageView scrollToTopButton;

    protected ResizeRelativeLayout mainLayout;

    protected RelativeLayout emptyLayout;

    protected View requestBadView;

    protected RelativeLayout bodyLayout;

    protected RelativeLayout titleLayout;

    protected RelativeLayout bottomLayout;

    protected View maskView;

    private View footerTipsView;

    private TextView updateCountView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("CYZS LIST ACTIVITY onCreate！this = " + getClass().getName());
        setContentView(R.layout.swipe_list_frag_base);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("CYZS LIST ACTIVITY onStart, this = " + getClass().getName());
        // Example: on the first start firstLoaded is false, so the loading view shows and page one
        // is requested. On a return from another screen with rows in the adapter, the list is only
        // redrawn and onDataReady runs. If the adapter is null or has no rows, the fetch happens
        // again.
        if (ensureDelegate()) {
            if (!firstLoaded || adapter == null || adapter.isEmpty()) {
                LogUtil.debug("CYZS LIST ACTIVITY 第一次获取数据！this = " + getClass().getName());
                setViewState(2);
                startGetData();
                firstLoaded = true;
            } else {
                LogUtil.debug("CYZS LIST ACTIVITY 第二次更新界面！this = " + getClass().getName());
                notifyAdapterChanged();
                onDataReady();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("CYZS LIST ACTIVITY onResume, this = " + getClass().getName());
        paused = false;
        // This redraws only if onPause marked the adapter dirty and onStart has not already
        // redrawn it. After a pause and resume the rows are redrawn here; after a stop and start,
        // onStart clears the flag first and this call does nothing.
        notifyAdapterChanged();
        // The limit is 30 minutes, 1,800,000 ms. When no time is stored, reportPageDuration
        // returns the current time, so the difference is near zero and no refresh starts.
        if (System.currentTimeMillis() - reportPageDuration() > 1000 * 60 * 30) {
            LogUtil.debug("CYZS list ACTIVITY 30分钟自动下拉刷新! ");
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("CYZS LIST ACTIVITY onPause, this = " + getClass().getName());
        paused = true;
        // Marks the rows for one redraw on the next start or resume, and drops any pending handler
        // message 1 so it does not run while paused.
        adapterDirty = true;
        AppContext.getHandler().removeMessages(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug("CYZS LIST onStop in ACTIVITY, this = " + getClass().getName());
    }

    /**
     * Subclasses return false to make onStart skip both the first fetch and the redraw.
     */
    protected boolean ensureDelegate() {
        return true;
    }

    protected long reportPageDuration() {
        long time = ConfigStore.getLong(getCacheKey());
        // A stored value of 0 means no time was recorded, and it is treated as the current time.
        return 0 == time ? System.currentTimeMillis() : time;
    }

    protected String getCacheKey() {
        return "";
    }

    protected void initViews() {
        // findViews must run first: every hook call and listener setup below reads the fields it
        // fills.
        findViews();
        onEmptyLayoutReady(emptyLayout);
        onTitleLayoutReady(titleLayout);
        onBottomLayoutReady(bottomLayout);
        mainLayout.setHeaderView(createHeaderView());
        maskView.setOnClickListener(createItemClickListener());

        // The null checks keep a single reference and a single footer even if initViews runs
        // again.
        if (updateCountView == null) {
            updateCountView = (TextView) findViewById(R.id.pull_update_lay).findViewById(R.id.update_count_data);
        }

        if (footerTipsView == null) {
            // The footer is inflated with no parent and added before setAdapter runs further down,
            // because ListView on older Android versions rejects footers added after an adapter is
            // set. Its tips view stays hidden until setViewState(3) finds rows.
            View footer = inflater.inflate(R.layout.next_data_loading_lay, null);
            footerTipsView = footer.findViewById(R.id.next_data_tips_lay);
            footerTipsView.setVisibility(View.GONE);
            ((SwipeMenuListView) listView.getRefreshableView()).addFooterView(footer);
        }

        // Both hooks receive the same inner list, in this order, before any adapter is attached to
        // it.
        onListViewInit((ListView) listView.getRefreshableView());
        onListViewCreated((ListView) listView.getRefreshableView());

        listView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        listView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        listView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        listView.setClickable(true);
        listView.a(new SwipePullListener(this));
        // getPullMode returns DISABLED unless a subclass overrides it, so pulling does nothing by
        // default.
        listView.setMode(getPullMode());
        listView.getLoadingLayoutProxy().a(AppContext.typeface);
        listView.setOnScrollListener(getScrollListener());
        listView.a(new SwipePullEventListener(this));
        scrollToTopButton.setOnClickListener(new SwipeScrollToTopListener(this));

        // setupAdapter is expected to assign adapter. If it stays null, no adapter is set, and the
        // null checks in setViewState and the notify methods keep the screen working without rows.
        setupAdapter();
        if (adapter != null) {
            ((SwipeMenuListView) listView.getRefreshableView()).setAdapter(adapter);
        }

        requestBadView.findViewById(R.id.reload).setOnClickListener(new SwipeReloadListener(this));
    }

    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED;
    }

    protected AbsListView.OnScrollListener scrollListener = new SwipeScrollListener(this);

    protected AbsListView.OnScrollListener getScrollListener() {
        return null;
    }

    protected abstract void setupAdapter();

    protected abstract void requestData();

    protected abstract void requestMore();

    protected abstract void onItemClick(AdapterView<?> adapterView, View view, int i, long l);

    /**
     * A refresh always restarts from page one. loadMore goes straight to requestMore and leaves
     * pageIndex alone.
     */
    public void refreshData() {
        startGetData();
    }

    public void loadMore() {
        requestMore();
    }

    private void findViews() {
        mainLayout = (ResizeRelativeLayout) findViewById(R.id.main_lay);
        listView = (PullToRefreshSwipeList) findViewById(R.id.list);
        titleLayout = (RelativeLayout) findViewById(R.id.my_title);
        bottomLayout = (RelativeLayout) findViewById(R.id.my_bottom);
        bodyLayout = (RelativeLayout) findViewById(R.id.body_lay);
        requestBadView = findViewById(R.id.request_bad);
        maskView = findViewById(R.id.mask);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_lay);
        scrollToTopButton = (ImageView) findViewById(R.id.scroll_to_top);
    }

    protected void setViewState(int state) {
        switch (state) {
            case 2: // loading
                // A second loading call while already loading returns before touching any view, so
                // the screen does not flicker.
                if (viewState != 2) {
                    showLoading();
                    footerTipsView.setVisibility(View.GONE);
                    requestBadView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    setEmptyVisible(false);
                } else return;
                break;
            case 3: // request finished, footer shown when there is data
                hideLoading();
                requestBadView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                footerTipsView.setVisibility(View.GONE);
                setEmptyVisible(false);

                // Example: a finished request with 0 rows shows the empty layout and hides the
                // footer tips; with 5 rows it hides the empty layout and shows the tips. With no
                // adapter the list shows and both stay hidden.
                if (adapter != null) {
                    boolean empty = adapter.isEmpty();
                    setEmptyVisible(empty);
                    footerTipsView.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                break;
            case 0: // request succeeded
                hideLoading();
                requestBadView.setVisibility(View.GONE);
                footerTipsView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                // With a null adapter, success hides the empty layout.
                setEmptyVisible(adapter != null && adapter.isEmpty());
                break;
            case 1: // request failed
                hideLoading();
                // A failure leaves rows already on screen in place. Only an existing adapter with
                // no rows swaps the list for the reload view; with a null adapter only the loading
                // view is hidden.
                if (adapter != null && adapter.isEmpty()) {
                    requestBadView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    footerTipsView.setVisibility(View.GONE);
                    setEmptyVisible(false);
                }
                break;
        }
        viewState = state;
    }

    /**
     * Starts true so the first notifyAdapterChanged redraws. It is cleared before notifying, so
     * each pause leads to one redraw.
     */
    private boolean adapterDirty = true;

    private void notifyAdapterChanged() {
        if (adapter != null && adapterDirty) {
            adapterDirty = false;
            adapter.notifyDataSetChanged();
        }
    }

    public void startGetData() {
        LogUtil.debug("CYZS LIST ACTIVITY startGetData, this = " + getClass().getName());
        needReset = true;
        pageIndex = 1;
        requestData();
    }

    protected void notifyDataChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    protected DataCallback createDataListener(ListDataState listState) {
        return createDataListener(listState, false);
    }

    protected DataCallback createDataListener(ListDataState listState, boolean loadMore) {
        return createDataListener(listState, loadMore, null);
    }

    /**
     * The two shorter overloads fill in loadMore = false and fragmentListener = null.
     */
    protected DataCallback createDataListener(final ListDataState listState, final boolean loadMore, final FragmentListener fragmentListener) {
        return new SwipeDataCallback(this, listState, fragmentListener, loadMore);
    }

    protected void onDataReceived(ListData dataMsg, ListDataState listState, FragmentListener fragmentListener, boolean loadMore) {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + dataMsg);
        // Drops any pending handler message 1 as soon as a response arrives.
        AppContext.getHandler().removeMessages(1);
        // An error shows a toast and the reload state only when listState holds no items. Example:
        // an error with 20 items already held and no fragment listener falls to setViewState(0),
        // and the rows stay visible.
        if (dataMsg.isError() && listState.items.isEmpty()) {
            if (TextUtils.isEmpty(dataMsg.message)) {
                ImageLoadUtils.showToast(R.string.http_request_failure);
            } else {
                ImageLoadUtils.showToast(dataMsg.message);
            }
            setViewState(1);
        } else if (fragmentListener == null) {
            setViewState(0);
        }

        // With loadMore set, an OK response and more pages left, the refresh indicator is shown
        // and the data is reloaded from page one. SwipeRefreshRunnable is posted to run 3000 ms
        // later. In every other case the pull animation is ended.
        if (loadMore && dataMsg.isOk() && listState.hasMore()) {
            listView.setRefreshing();
            refreshData();
            listView.postDelayed(new SwipeRefreshRunnable(this), 3000);
        } else {
            finishRefresh();
        }
        notifyDataChanged();
        // The loading flag copies the response's own loading status.
        setLoading(dataMsg.isLoading());
        if (fragmentListener != null) {
            fragmentListener.onDataReceived(dataMsg.getData());
        }
        // Cleared after the first response of any outcome.
        firstShow = false;
    }

    protected void finishRefresh() {
        listView.onRefreshComplete();
    }

    protected void onListViewCreated(ListView listView) {
    }

    protected void onListViewInit(ListView listView) {
    }

    private void setEmptyVisible(boolean visible) {
        // onEmptyStateChanged is only called when the empty layout exists, and it runs on every
        // write, even a repeated value. State 3 calls it twice, first with false and then with the
        // real result.
        if (emptyLayout != null) {
            emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            onEmptyStateChanged(visible);
        }
    }

    public void onDataReady() {
    }

    protected ItemClickListener createItemClickListener() {
        return null;
    }

    protected void onEmptyStateChanged(boolean isEmpty) {
    }

    protected void onEmptyLayoutReady(RelativeLayout layout) {
    }

    protected void onTitleLayoutReady(RelativeLayout layout) {
    }

    protected void onBottomLayoutReady(RelativeLayout layout) {
    }

    protected HeaderView createHeaderView() {
        return null;
    }

    protected void setScrollTopVisible(boolean visible) {
        scrollToTopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageDestroy() {
        // Resource id 0 removes the button's image when the page is destroyed.
        scrollToTopButton.setImageResource(0);
    }

    protected boolean isLoadingShown() {
        return true;
    }
}
