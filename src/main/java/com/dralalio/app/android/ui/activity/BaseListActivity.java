/*
 * Base activity for pull-to-refresh list screens. onCreate inflates list_frag_base, and initViews
 * finds the views, lets subclasses fill the title, bottom, empty, header and footer areas and
 * supply the adapter. The lifecycle drives loading: the first onStart shows loading state 2 and
 * calls startGetData, which resets the page and calls the subclass's loadFirstPage; later starts
 * only refresh a pending adapter, and onResume reloads once the last refresh is more than 30
 * minutes old. Loaders report through createDataCallback into onDataLoaded, which picks the list
 * state, stops the refresh indicator, notifies the adapter and records whether more pages exist,
 * while setListState maps the integer states 0 to 3 onto the loading, error, list, empty and
 * next-data views.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.BaseListAdapter;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataListener;
import com.dralalio.app.android.data.ListData;
import com.dralalio.app.android.data.ListDataState;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.ui.fragment.FragmentListener;
import com.dralalio.app.android.util.ConfigStore;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ResizeListener;
import com.dralalio.app.android.widget.ResizeRelativeLayout;

public abstract class BaseListActivity extends BaseActivity {

    /**
     * 是否能上拉加载更多
     */
    protected boolean loadMoreEnabled = false;
    /**
     * 当前页码
     */
    protected int page = 1;
    /**
     * 是否下拉刷新
     */
    protected boolean isRefresh = true;
    /**
     * 列表的适配器
     */
    public BaseListAdapter adapter;
    /**
     * 当前对象的状态
     */
    protected int listState = 0;
    /**
     * 主布局
     */
    protected RelativeLayout bodyLayout;
    protected ResizeRelativeLayout mainLayout;
    protected RelativeLayout bottomLayout;
    protected RelativeLayout titleLayout;
    /**
     * Shown and hidden only through setEmptyVisible, which also calls onEmptyVisibilityChanged.
     */
    protected RelativeLayout emptyLayout;
    /**
     * Looked up inside pull_update_lay by initViews if it is not already set.
     */
    TextView updateCountView;
    /**
     * Footer added once by initViews; it stays hidden in every state except 3 with a non-empty
     * adapter.
     */
    private View nextDataTipsView;
    /**
     * 列表
     */
    public PullToRefreshListView listView;
    /**
     * 加载错误提示View
     */
    protected View requestBadView;
    /**
     * 滑动置顶按钮
     */
    protected ImageView scrollToTopButton;
    /**
     * 遮罩层
     */
    protected View maskView;
    private boolean dataLoaded = false;//第一次加载数据后，第二次按需刷新界面
    private boolean pendingRefresh = true;//是否要刷新界面
    /**
     * Set to true by onPause and back to false by onResume.
     */
    protected boolean paused = false;
    /**
     * No-op listener kept for subclasses; initViews installs getScrollListener instead.
     */
    protected AbsListView.OnScrollListener defaultScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("CYZS LIST ACTIVITY onCreate！this = " + getClass().getName());
        // The content view must be set before initViews, because findViews reads its views from
        // this layout.
        setContentView(R.layout.list_frag_base);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("CYZS LIST ACTIVITY onStart, this = " + getClass().getName());
        // When shouldLoadData is false, both branches are skipped, so onStart neither fetches data
        // nor refreshes a pending adapter.
        if (!shouldLoadData())
            return;
        // Later starts with data already shown only refresh the adapter and call onContentShown.
        // If the adapter is null or empty, every onStart takes the first-load path again and shows
        // loading state 2.
        if (dataLoaded && adapter != null && !adapter.isDataEmpty()) {
            LogUtil.debug("CYZS LIST ACTIVITY 第二次更新界面！this = " + getClass().getName());
            refreshAdapterIfPending();
            onContentShown();
        } else {
            LogUtil.debug("CYZS LIST ACTIVITY 第一次获取数据！this = " + getClass().getName());
            setListState(2);
            startGetData();
            dataLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("CYZS LIST ACTIVITY onResume, this = " + getClass().getName());
        paused = false;
        refreshAdapterIfPending();
        //列表 30分钟自动下拉刷新
        if (System.currentTimeMillis() - getLastRefreshTime() > 1800000L) {
            LogUtil.debug("CYZS list ACTIVITY 30分钟自动下拉刷新! ");
            reloadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("CYZS LIST ACTIVITY onPause, this = " + getClass().getName());
        paused = true;
        // Marks the adapter for a notify on the next onResume or onStart, then drops any queued
        // what=1 messages on the shared app handler.
        pendingRefresh = true;//Activity是否暂停，adapter是否需要更新
        AppContext.getHandler().removeMessages(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug("CYZS LIST onStop in ACTIVITY, this = " + getClass().getName());
    }

    protected boolean shouldLoadData() {
        return true;
    }

    protected long getLastRefreshTime() {
        long lastTime = ConfigStore.getLong(getRefreshKey());//上次刷新的时间
        // A stored 0 is returned as the current time, so callers see no time elapsed.
        return 0L == lastTime ? System.currentTimeMillis() : lastTime;
    }

    protected String getRefreshKey() {
        return "";
    }

    /**
     * findViews must run first, because every hook and listener below reads the fields it sets.
     * This runs inside onCreate, so subclass fields assigned after super.onCreate are not yet set
     * when the hooks run.
     */
    protected void initViews() {
        findViews();
        addEmptyView(emptyLayout);
        addTitleBar(titleLayout);
        addBottomBar(bottomLayout);
        // getHeaderListener and getItemClickListener return null by default, leaving main-layout
        // resizes and mask taps unhandled unless a subclass overrides them.
        mainLayout.setOnResizeListener(getHeaderListener());
        maskView.setOnClickListener(getItemClickListener());
        if (updateCountView == null) {
            updateCountView = (TextView) findViewById(R.id.pull_update_lay).findViewById(R.id.update_count_data);
        }
        if (nextDataTipsView == null) {

            // The next-data tips footer is added before addFooter runs, so it sits above any
            // subclass footers.
            View lay = inflater.inflate(R.layout.next_data_loading_lay, null);
            nextDataTipsView = lay.findViewById(R.id.next_data_tips_lay);
            nextDataTipsView.setVisibility(View.GONE);
            ((ListView) listView.getRefreshableView()).addFooterView(lay);
        }
        addFooter((ListView) listView.getRefreshableView());
        addHeader((ListView) listView.getRefreshableView());
        listView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        listView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        listView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        listView.setClickable(true);
        // A pull triggers reloadData, which goes through startGetData and restarts from page 1.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadData();
            }
        });
        // The default mode is DISABLED, so pulling does nothing unless getPullMode is overridden.
        listView.setMode(getPullMode());
        listView.getLoadingLayoutProxy().a(AppContext.typeface);
        listView.setOnScrollListener(getScrollListener());
        // Each last-item event calls onLoadMore and then loadNextPage; loadMoreEnabled is not
        // checked on this path.
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                onLoadMore();
            }
        });
        scrollToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) listView.getRefreshableView()).setSelection(0);
            }
        });
        // initAdapter is abstract, and the list is only given an adapter when initAdapter has
        // assigned one.
        initAdapter();
        if (adapter != null) {
            ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        }
        // The reload button in the error view restarts loading from page 1.
        requestBadView.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGetData();
            }

        });
    }

    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    protected AbsListView.OnScrollListener getScrollListener() {
        return null;
    }

    public void reloadData() {
        startGetData();
    }

    public void onLoadMore() {
        loadNextPage();
    }

    private void findViews() {
        mainLayout = (ResizeRelativeLayout) findViewById(R.id.main_lay);
        listView = (PullToRefreshListView) findViewById(R.id.list);
        titleLayout = (RelativeLayout) findViewById(R.id.my_title);
        bottomLayout = (RelativeLayout) findViewById(R.id.my_bottom);
        bodyLayout = (RelativeLayout) findViewById(R.id.body_lay);
        requestBadView = findViewById(R.id.request_bad);
        maskView = findViewById(R.id.mask);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_lay);
        scrollToTopButton = (ImageView) findViewById(R.id.scroll_to_top);
    }

    /**
     * 创建数据加载状态监听器
     */
    public DataListener createDataListener() {
        return new DataListener() {
            @Override
            public void onLoadStateChanged(int state) {
                BaseListActivity.this.onLoadStateChanged(state);
            }
        };
    }

    protected void onLoadStateChanged(final int state) {
        // runOnUiThread makes the view changes run on the main thread; when already on it, the
        // runnable runs immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setListState(state);
            }
        });
    }

    public void setListState(int state) {
        switch (state) {
            // State 0 (loaded): the list is shown, and the empty view appears only when an adapter
            // exists and has no data.
            case 0:
                hideLoading();
                requestBadView.setVisibility(View.GONE);
                nextDataTipsView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                setEmptyVisible((adapter != null && adapter.isDataEmpty()) || false);
                break;
            // State 1 (failure): the error view replaces the list only when the adapter has no
            // data; with data on screen, only the loading indicator is hidden.
            case 1:
                hideLoading();
                if (adapter != null && adapter.isDataEmpty()) {
                    requestBadView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    nextDataTipsView.setVisibility(View.GONE);
                    setEmptyVisible(false);
                }
                break;
            // State 2 (loading) is skipped when the current state is already 2, so repeated calls
            // don't show loading again.
            case 2:
                if (listState != 2) {
                    showLoading();
                    nextDataTipsView.setVisibility(View.GONE);
                    requestBadView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    setEmptyVisible(false);
                }
                break;
            // State 3 shows the list and then, with an adapter, either the empty view or the
            // next-data tips, never both. Empty visibility is set twice, so
            // onEmptyVisibilityChanged can fire with false and then true.
            case 3:
                hideLoading();
                requestBadView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                nextDataTipsView.setVisibility(View.GONE);
                setEmptyVisible(false);
                if (adapter != null) {
                    boolean empty = adapter.isDataEmpty();
                    setEmptyVisible(empty);
                    nextDataTipsView.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                break;
        }
        // Stored after the switch, so case 2 compares against the previous state; any value
        // outside 0 to 3 is stored without changing any view.
        listState = state;
    }

    private void refreshAdapterIfPending() {
        if (adapter != null && pendingRefresh) {
            // The flag is cleared before notifying, so one pause leads to at most one notify.
            pendingRefresh = false;//做完清除adapter是否刷新的标记
            adapter.notifyDataSetChanged();
        }
    }

    public void startGetData() {
        LogUtil.debug("CYZS LIST ACTIVITY startGetData, this = " + getClass().getName());
        isRefresh = true;
        page = 1;
        //页码恢复为1
        loadFirstPage();

    }

    protected void notifyAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();//刷新adapter
    }

    /**
     * ListView positions count header views, so they are added; for example, 2 headers and
     * position 3 select index 5.
     */
    public void scrollToPosition(int position) {
        ((ListView) listView.getRefreshableView()).setSelection(((ListView) listView.getRefreshableView()).getHeaderViewsCount() + position);
    }

    /**
     * 创建数据请求回调函数
     */
    protected DataCallback createDataCallback(ListDataState dataState) {
        // The one-argument form means no auto refresh and no listener.
        return createDataCallback(dataState, false);
    }

    /**
     * 创建数据返回回调函数
     *
     * @param dataState
     */
    protected DataCallback createDataCallback(ListDataState dataState, boolean hasAuto) {
        return createDataCallback(dataState, hasAuto, null);
    }

    protected DataCallback createDataCallback(final ListDataState dataState, final boolean hasAuto, final FragmentListener listener) {
        return new DataCallback() {
            @Override
            public void onDataGet(ListData data) {
                onDataLoaded(data, dataState, listener, hasAuto);
            }
        };
    }

    protected void onDataLoaded(ListData data, ListDataState dataState, FragmentListener listener, boolean hasAuto) {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + data);
        AppContext.getHandler().removeMessages(1);
        // A failure with no data shows the server message, or the default failure text when it is
        // empty, and sets state 1. A failure with data already on screen and no listener falls
        // through to state 0, keeping the list. With a listener, the state is left unchanged here.
        if (data.isFailure() && dataState.dataList.isEmpty()) {
            String failTip = data.message;
            if (TextUtils.isEmpty(failTip)) {
                ImageLoadUtils.showToast(R.string.http_request_failure);
            } else {
                ImageLoadUtils.showToast(failTip);
            }
            setListState(1);
        } else if (listener == null) {
            setListState(0);
        }
        // Auto refresh shows the indicator and restarts from page 1 through reloadData; the
        // indicator is stopped 3 s later whether or not that reload has finished.
        if (hasAuto && data.isSuccess() && dataState.isAutoRefreshable()) {
            listView.setRefreshing();
            reloadData();
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopRefresh();
                }
            }, 3000L);
        } else {
            stopRefresh();
        }
        notifyAdapter();//刷新adapter
        // After each load, the load-more flag follows data.hasMore.
        setLoadMoreEnabled(data.hasMore());
        if (listener != null) {
            listener.onDataReceived(data.getData());
        }
        // firstLoad becomes false after the first delivered result, whether it succeeded or
        // failed.
        firstLoad = false;
    }

    public boolean firstLoad = true;

    protected void stopRefresh() {
        listView.onRefreshComplete();//停止刷新
    }

    private void setEmptyVisible(boolean visible) {
        // The hook only fires when emptyLayout exists.
        if (emptyLayout != null) {
            emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            onEmptyVisibilityChanged(visible);
        }
    }

    protected void onEmptyVisibilityChanged(boolean visible) {

    }

    public void onContentShown() {
    }

    protected void addEmptyView(RelativeLayout layout) {

    }

    protected void addTitleBar(RelativeLayout layout) {

    }

    protected abstract void initAdapter();

    protected void addBottomBar(RelativeLayout layout) {

    }

    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    protected abstract void loadFirstPage();

    protected abstract void loadNextPage();

    protected void addHeader(ListView list) {
    }

    protected void addFooter(ListView list) {
    }

    protected ItemClickListener getItemClickListener() {
        return null;
    }

    protected ResizeListener getHeaderListener() {
        return null;
    }

    /**
     * 设置置顶按钮的可见性
     */
    protected void setScrollToTopVisible(boolean visible) {
        scrollToTopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageDestroy() {
        // Resource id 0 clears the button's image.
        scrollToTopButton.setImageResource(0);
    }

    protected boolean isRefreshable() {
        return true;
    }


}
