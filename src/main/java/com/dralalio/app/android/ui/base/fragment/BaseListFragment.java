/*
 * Abstract list fragment built on a PullToRefreshListView inflated from fragment_base_list, with
 * header, error, empty, footer and back-to-top views found in initViews once the activity exists.
 * On the first onStart it shows the loading state and calls startGetData, which resets paging and
 * calls the subclass's fetchFirstPage. Later starts only refresh the header. Subclasses fetch
 * pages through callbacks from createLoadTask. onDataLoaded then picks the layout state, stops or
 * restarts the pull animation, notifies the adapter and records whether more data can load.
 * refreshViewByType switches between normal (0), empty (1), loading (2) and
 * normal-with-loading-footer (3), remembering the last state in layoutType.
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
 * Fragment基类
 */
public abstract class BaseListFragment extends BaseFragment {
    // 数据是否全部加载完总开关
    protected boolean hasMoreData = true;
    // 当前第几页？
    protected int pageIndex = 1;
    // 当前布局类型
    protected int layoutType = 0;
    // Header布局中的标题栏
    TextView headerTitle;
    // PullToRefreshListView控件
    protected PullToRefreshListView refreshListView;
    // 数据Adapter
    public AbstractListAdapter adapter;
    // 数据加载错误时的布局
    protected RelativeLayout errorContainer;
    // 加载更多时的footer布局
    private View footerLoadingView;
    // Empty及Footer布局
    protected RelativeLayout footerContainer;
    /**
     * Shown by the empty state (type 1) instead of the list; its retry button gets a
     * ListLoadMoreClick in initViews.
     */
    protected View emptyView;
    // 回到顶部按钮
    protected ImageView backTopView;
    // Header布局，子类声明
    protected RelativeLayout headerContainer;
    // 是否已经初始化
    private boolean hasInitialized = false;
    /**
     * Set to true again on every onPause; onStart logs it alongside the header refresh.
     */
    private boolean needRefreshHead = true;
    protected boolean isPaused = false;

    /**
     * 是否需要展示Loading，默认true。
     */
    private boolean showLoadingState = true;
    // 在手动请求刷新时是否隐藏列表，一般设置为true，若不想隐藏则设置为false。
    protected boolean hideListWhileLoading = true;

    protected boolean loadingMore = false;
    /**
     * Stays cleared once a load result arrives; onDataLoaded sets it to false after handling each
     * result.
     */
    private boolean pendingFirstLoad = false;
    public boolean needsRefresh = true;

    /**
     * Built when the fragment is constructed; initViews installs getScrollListener instead, which
     * returns null unless a subclass overrides it.
     */
    protected AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Every view that initViews looks up by id must exist in this layout, so subclasses that
        // override it need the same ids.
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so contentView is already set when initViews calls findViewById
        // on it.
        initViews();
    }

    /**
     * adapter為空
     *
     * @return true: adapter為空 false: adapter不為空
     */
    public boolean isAdapterEmpty() {
        // A missing adapter counts as empty, so the empty layout can still be shown before
        // initAdapter supplies one.
        return null == adapter || adapter.isDataEmpty();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 若是第一次加载，则开始读取数据
        LogUtil.debug("CYZS LIST FRAGMENT onStart, frag = " + this);
        // hasInitialized is set by startGetData, so this branch runs only until the first fetch
        // has started.
        if (!hasInitialized) {
            LogUtil.debug("CYZS LIST FRAGMENT 第一次获取数据！this = " + this);
            refreshViewByType(2);
            startGetData();
        } else {
            LogUtil.debug("CYZS LIST FRAGMENT 第二次更新界面！this = " + this + ", needRefreshHead = " + needRefreshHead);
            // 第二次onStart()则更新Header。
            onHeadRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Reloads when the stored refresh time is more than 1,800,000 ms (30 minutes) old.
        // Example: stored 40 minutes ago gives 2,400,000 ms, so reloadFirstPage runs; with no
        // stored value the current time is used and nothing reloads.
        if (System.currentTimeMillis() - getLastRefreshTime() > 1800000) { // 30分钟自动刷新一次;
            LogUtil.debug("CYZS list fragment 30分钟自动下拉刷新! ");
            reloadFirstPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("CYZS LIST FRAGMENT onPause, frag = " + this);
        isPaused = true;
        needRefreshHead = true;
        // Clears pending messages with what 1 on the shared app handler; onDataLoaded clears the
        // same ones when a result arrives.
        AppContext.getAppHandler().removeMessages(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug("CYZS LIST onStop in Fragment, frag = " + this);
    }

    protected long getLastRefreshTime() {
        String lastUpdateKey = getRefreshKey();
        long lastUpdateTime = PrefsUtils.getLong(lastUpdateKey);
        // A stored value of 0 means no refresh time was saved, and it is mapped to the current
        // time so the caller sees no elapsed time.
        long currentTime = 0 == lastUpdateTime ? System.currentTimeMillis() : lastUpdateTime;
        return currentTime;
    }

    protected String getRefreshKey() {
        return "";
    }

    /**
     * 初始化布局中的空间。
     */
    protected void initViews() {
        // View的初始化
        refreshListView = (PullToRefreshListView) contentView.findViewById(R.id.pull_refresh_list);
        headerContainer = (RelativeLayout) contentView.findViewById(R.id.container_list_header);
        errorContainer = (RelativeLayout) contentView.findViewById(R.id.container_list_error);
        emptyView = contentView.findViewById(R.id.container_data_empty);
        backTopView = (ImageView) contentView.findViewById(R.id.back_top_button);
        // Fills the header only when the container is still empty, so a reused content view does
        // not get the header added twice.
        if (headerContainer.getChildCount() == 0) {
            fillHeaderLayout(headerContainer);
        }
        footerContainer = (RelativeLayout) contentView.findViewById(R.id.list_footer_container);
        onFooterLayoutReady(footerContainer);
        // 初始化Header布局
        if (null == headerTitle) {
            // The title is looked up in a separate list_header_container and only once, because
            // headerTitle keeps its value after the first lookup.
            View headerLayout = contentView.findViewById(R.id.list_header_container);
            headerTitle = (TextView) headerLayout.findViewById(R.id.header_title);
        }
        // The loading footer is inflated and attached to the inner ListView once, starting hidden;
        // refreshViewByType then toggles only its visibility.
        if (null == footerLoadingView) {
            View footer = layoutInflater.inflate(R.layout.layout_list_footer, null);
            footerLoadingView = footer.findViewById(R.id.footer_loading);
            footerLoadingView.setVisibility(View.GONE);
            refreshListView.getRefreshableView().addFooterView(footer);
        }
        // 监听实现类自定制的ListView初始化
        onListViewInit(refreshListView.getRefreshableView());
        // onListViewInit runs before onListViewReady, and both run before the pull listener, mode
        // and adapter are set.
        onListViewReady(refreshListView.getRefreshableView());
        // 初始化PullToRefreshListView的属性，子类可选择实现
        refreshListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        refreshListView.setClickable(true);
        refreshListView.setOnRefreshListener(new ListPullListener(this));
        // The base mode is DISABLED, so pull-to-refresh stays off unless a subclass overrides
        // getPullMode.
        refreshListView.setMode(getPullMode());
        refreshListView.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        refreshListView.setOnScrollListener(getScrollListener());

        refreshListView.setOnItemClickListener(new ListItemClickListener(this));
        //点击回到顶部按钮则回到列表顶部
        backTopView.setOnClickListener(new ListStackFromBottomClick(this));
        // 实现类实现的adapter加载
        initAdapter();
        // The adapter is attached only if initAdapter created one; other methods in this class
        // check for a null adapter before using it.
        if (null != adapter) {
            refreshListView.getRefreshableView().setAdapter(adapter);
        }
        // 设置数据为空时的点击刷新事件
        emptyView.findViewById(R.id.btn_data_error_refresh).setOnClickListener(new ListLoadMoreClick(this));
    }

    /**
     * 获取PullToRefreshListView的实际拉取模式
     *
     * @return 拉取模式
     */
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    protected AbsListView.OnScrollListener getScrollListener() {
        return null;
    }

    /**
     * 清空数据，加载第一页
     */
    public void reloadFirstPage() {
        // Paging restarts at page 1 before the subclass fetch runs, so its first-page request
        // reads the reset index.
        pageIndex = 1;
        fetchFirstPage();
    }

    /**
     * 加载指定页数据的监听接口
     */
    public IndexListener createDataListener() {
        return new ListPageCountCallback(this);
    }

    /**
     * 下一页数据
     */
    public void loadNextPage() {
        fetchNextPage();
    }

    protected void refreshViewOnUiThread(final int type) {
        // Lets load callbacks running off the main thread change view state through a task posted
        // to the activity's UI thread.
        activity.runOnUiThread(new ListPullUpdateCountTask(this, type));
    }

    /**
     * 刷新View的外观，应该区分的状态有loading（加载中，显示Loading窗口，列表隐藏），正常（显示列表，不显示空View）。
     *
     * @param type 根据类型显示不同的情况
     */
    protected void refreshViewByType(int type) {
        switch (type) {
            case 0:// 正常状态
                // The activity's shared loading indicator is touched only when showLoadingState is
                // true.
                if (showLoadingState) {
                    activity.hideLoading();
                }
                emptyView.setVisibility(View.GONE);
                footerLoadingView.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                LogUtil.debug("---> now refreshViewByType LAY_TYPE_NORMAL ");
                if (null != adapter) {
                    LogUtil.debug("---> mAdapter is not null ");
                    boolean isEmpty = adapter.isDataEmpty();
                    LogUtil.debug("---> mAdapter isEmpty = " + isEmpty);
                    // The footer container shows only when the adapter holds no data, so it stands
                    // in for the empty view while the list stays visible.
                    setFooterVisible(isEmpty);
                }
                break;

            case 1: // 无数据
                if (showLoadingState) {
                    activity.hideLoading();
                }
                // 列表数据为空时显示空布局
                if (isAdapterEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                    footerLoadingView.setVisibility(View.GONE);
                    setFooterVisible(false);
                }
                break;

            case 2: // 加载中，已处于此状态时不做处理
                // Returning early also skips the assignment below, which is harmless because
                // layoutType is already 2.
                if (layoutType == 2) {
                    return;
                }
                if (showLoadingState) {
                    activity.showLoading();
                }
                LogUtil.debug("now refreshViewByType Loading");
                footerLoadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                // When hideListWhileLoading is false the list stays visible and only the footer
                // container is hidden.
                if (hideListWhileLoading) {
                    refreshListView.setVisibility(View.GONE);
                } else {
                    refreshListView.setVisibility(View.VISIBLE);
                    setFooterVisible(false);
                }
                break;

            case 3: // 正常状态，列表不为空时显示页尾加载布局
                if (showLoadingState) {
                    activity.hideLoading();
                }
                emptyView.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                footerLoadingView.setVisibility(View.GONE);
                if (null != adapter) {
                    boolean isEmpty = adapter.isDataEmpty();
                    setFooterVisible(isEmpty);
                    // With data present the footer loading row is shown under the list; with no
                    // data the footer container shows instead.
                    footerLoadingView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                }
                break;

            default:
                break;
        }

        // Recorded after the switch so the next call to case 2 can detect a repeated loading
        // request.
        layoutType = type;
    }

    private void setFooterVisible(boolean visible) {
        if (!visible) {
            footerContainer.setVisibility(View.GONE);
        } else {
            footerContainer.setVisibility(View.VISIBLE);
        }
    }

    public boolean shouldLoadOnStart() {
        return true;
    }

    /**
     * 开始读取首页数据。若已初始化，则显示列表。
     *
     * @return 是否开始了加载
     */
    public boolean startGetData() {
        LogUtil.debug("CYZS LIST FRAGMENT startGetData, frag = " + this + ", hasInitialized = " + hasInitialized);
        boolean loading = false;
        // Returns true only on the first call; later calls just switch to the normal layout and
        // start no fetch.
        if (hasInitialized) {
            refreshViewByType(0);
        } else {
            hasMoreData = true;
            pageIndex = 1;
            // Set before fetchFirstPage so that a synchronous result or re-entry sees the fragment
            // as already initialised.
            hasInitialized = true;
            fetchFirstPage();
            loading = true;
        }
        return loading;
    }

    /**
     * 读取第一页数据。
     */
    protected abstract void fetchFirstPage();

    /**
     * 读取下一页数据。
     */
    protected abstract void fetchNextPage();

    /**
     * 当条目被点击时
     */
    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * 当Header开始刷新布局是执行的操作。
     */
    public void onHeadRefresh() {
    }

    /**
     * 加载第一页数据
     */
    public void refreshList() {
        if (null != refreshListView) {
            refreshListView.setRefreshing();
            reloadFirstPage();
            // Sets the pull header to refreshing, reloads page 1, and after 3000 ms posts a
            // ListRefreshCompleteTask on the list view.
            BaseListFragment.this.refreshListView.postDelayed(new ListRefreshCompleteTask(this), 3000);
        }
    }

    /**
     * 初始化实现类自定制的ListView。
     *
     * @param listView
     */
    protected void onListViewReady(ListView listView) {
        // 实现类每个自定制的ListView初始化
    }

    /**
     * 若子类需要定制ListView的配置，则实现此方法。
     *
     * @param listView ListView
     */
    protected void onListViewInit(ListView listView) {
    }

    /**
     * 当页脚布局准备好的时候
     *
     * @param footerContainer 空布局及页脚通用的容器
     */
    protected void onFooterLayoutReady(RelativeLayout footerContainer) {
    }

    /**
     * 停止下拉刷新动画。
     */
    protected void stopRefreshing() {
        refreshListView.onRefreshComplete();
    }

    /**
     * 设置是否显示回到顶部按钮
     *
     * @param visible true：显示，false：隐藏
     */
    public void setBackTopVisible(boolean visible) {
        // Returns early when the button already has the requested visibility; INVISIBLE matches
        // neither case, so it is always changed.
        if ((visible && backTopView.getVisibility() == View.VISIBLE) || (!visible && backTopView.getVisibility() == View.GONE)) {
            return;
        }
        backTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyCleanup() {
        // Clears the button image before teardown; it runs from onDestroy, after onDestroyView.
        backTopView.setImageResource(0);
    }

    /**
     * 初始化adapter，由子类实现。
     */
    protected abstract void initAdapter();

    /**
     * 加载并更新Header布局。由子类实现。
     *
     * @param headerView
     */
    protected abstract void fillHeaderLayout(RelativeLayout headerView);

    /**
     * 创建一个新的数据加载任务，且不考虑是加载更多
     *
     * @param loader 数据加载器
     * @return task 数据加载的回调接口
     */
    protected ResultCallback createLoadTask(BaseDataLoader loader) {
        // Delegates with loadMore false, and that overload adds a null ListLoadCallback.
        return createLoadTask(loader, false);
    }

    /**
     * 创建数据加载的异步回调。
     *
     * @param loader   数据加载器
     * @param loadMore 当前请求是加载更多的动作还是读一页的动作
     * @return task 异步任务
     */
    protected ResultCallback createLoadTask(BaseDataLoader loader, boolean loadMore) {
        return createLoadTask(loader, loadMore, null);
    }

    /**
     * 创建数据异步加载任务。
     *
     * @param loader   数据加载器
     * @param loadMore 当前请求是加载更多的动作还是读一页的动作
     * @return task 异步任务
     */
    protected ResultCallback createLoadTask(BaseDataLoader loader, boolean loadMore, final ListLoadCallback callback) {
        // The returned callback carries this fragment, the loader, the loadMore flag and the
        // optional ListLoadCallback; onDataLoaded takes the same four pieces.
        return new ListDataCallback(this, loader, loadMore, callback);
    }

    /**
     * 数据加载器完成读取后执行的操作。
     *
     * @param dataMsg  返回的消息对象。
     * @param loader   数据加载器对象。
     * @param loadMore 当前请求是否是加载更多。
     * @param callback 加载数据成功的回调接口
     */
    protected void onDataLoaded(DataMessage dataMsg, BaseDataLoader loader, boolean loadMore, final ListLoadCallback callback) {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + dataMsg);
        AppContext.getAppHandler().removeMessages(1);
        // 若出现错误，则首先显示Toast，其次判断是否需要显示加载失败布局(当数据列表为空时)
        if (dataMsg.isError() && loader.dataList.isEmpty()) {
            String msg = dataMsg.msg;
            // An empty server message falls back to the networks_error string resource.
            if (TextUtils.isEmpty(msg))
                ImageLoadUtils.showResToast(R.string.networks_error);
            else
                ImageLoadUtils.showToast(msg);
            refreshViewByType(1);
        } else {
            refreshViewByType(0);
        }
        // A normal load-more result whose loader reports needRefresh starts a full first-page
        // reload; every other case just ends the pull animation.
        if (loadMore && dataMsg.isNormal() && loader.needRefresh()) {
            refreshList();
        } else {
            stopRefreshing();
        }
        notifyAdapterChanged();
        if (isFooterEnabled()) {
            // When the footer is enabled, loadingMore is set to whether this result came back
            // empty.
            setLoadingMore(dataMsg.isEmptyResult());
        }
        if (callback != null) {
            // The optional callback receives only whether the returned data was empty.
            callback.onResult(dataMsg.isEmpty());
        }
        needsRefresh = false;
    }

    protected boolean isFooterEnabled() {
        return true;
    }

    /**
     * 更新adapter
     */
    protected void notifyAdapterChanged() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
