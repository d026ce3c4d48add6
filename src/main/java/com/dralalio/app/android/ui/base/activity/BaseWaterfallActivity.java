/*
 * Abstract activity that shows a pull-to-refresh waterfall grid and switches between loading,
 * content, error and no-data views using an integer state. onCreate sets the layout and calls
 * initViews, which binds the views, wires the listeners and asks the subclass for its adapter
 * through initAdapter. onStart either starts the first load or redraws data that is already there,
 * and onResume triggers a refresh once the stored refresh time is more than 30 minutes old. Load
 * results come back through the callbacks made here, and handleLoadResult passes them to the UI
 * thread. Subclasses must implement loadFirstPage, loadNextPage and initAdapter, and can override
 * the empty hook methods.
 */
package com.dralalio.app.android.ui.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWaterfall;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.waterfall.WaterfallFlow;
import com.waterfall.WaterfallListener;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.IndexListener;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.adapter.base.AbstractSuitListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * 瀑布流基类
 */
public abstract class BaseWaterfallActivity extends BaseActivity {

    /**
     * Set in onCreate to three times the screen content height.
     */
    protected int columnCount;

    /**
     * 主要内容
     */
    protected RelativeLayout contentLayout;

    /**
     * 没有数据时显示的界面
     */
    private View noDataView;

    /**
     * 加载失败界面（没网、服务器问题等等） 错误信息显示
     */
    protected RelativeLayout emptyLayout;

    protected RelativeLayout topLayout;

    protected ImageView topImage;

    protected RelativeLayout bottomLayout;

    /**
     * 是否已获取了数据
     */
    protected boolean loaded = false;

    /**
     * 是否正在下拉(为了防止下拉的过程中，重复下拉)
     */
    private boolean loading = false;

    /**
     * 当前显示的界面状态
     */
    protected int currentState = 1;

    /**
     * adapter
     */
    public AbstractSuitListAdapter adapter;

    /**
     * 数据源
     */
    public BaseDataLoader dataSource;

    /**
     * 下拉刷新
     */
    public PullToRefreshWaterfall pullToRefreshView;

    /**
     * 显示文字提示信息
     */
    protected TextView tipText;

    /**
     * Built when the field is initialised, but initViews only registers it if initViews looks up
     * pullToRefreshView itself; a view that a subclass assigned earlier does not get this listener
     * from this class.
     */
    protected WaterfallListener waterfallScrollListener = new WaterfallScrollListener(this);

    public boolean autoLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("CYZS Waterfall ACTIVITY onCreate！this = " + this.getClass().getName());
        setContentView(R.layout.view_pull_to_refresh_waterfall);
        columnCount = ScreenUtils.getContentHeight() * 3;
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("CYZS Waterfall ACTIVITY onStart, this = " + this.getClass().getName());
        if (shouldLoadOnStart()) {
            // A missing or empty adapter starts the first load with state 2 showing. Otherwise the
            // existing data is prepared and redrawn, and state 1 is shown.
            loaded = !isDataEmpty();
            if (!loaded) {// 第一次获取数据
                LogUtil.debug("CYZS Waterfall ACTIVITY 第一次获取数据！this = " + this.getClass().getName());
                setState(2);
                loadFirstPage();
                // Set as soon as the request starts, not when it completes, so loaded means a load
                // has been started.
                loaded = true;
            } else {
                LogUtil.debug("CYZS Waterfall ACTIVITY 第二次更新界面！this = " + this.getClass().getName());
                // prepareRefresh runs before notifyDataSetChanged, so any data it changes is what
                // the adapter redraws.
                prepareRefresh();
                adapter.notifyDataSetChanged();
                setState(1);
            }
        }
    }

    @Override
    protected void onResume() {
        // Refreshes only when more than 1,800,000 ms have passed since the stored time. When
        // nothing is stored, getLastRefreshTime returns the current time, so the difference is
        // about zero and no timed refresh happens.
        super.onResume();
        // 超过30分钟更新过，则刷新
        if (System.currentTimeMillis() - getLastRefreshTime() > (1000 * 60 * 30)) {
            LogUtil.debug("CYZS Waterfall ACTIVITY 30分钟自动下拉刷新! ");
            refreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the delayed message 1 that loadMore posts on the shared app handler;
        // handleLoadResult cancels it the same way when a result arrives.
        AppContext.getAppHandler().removeMessages(1);
    }

    /**
     * 是否在onStart中加载数据
     */
    protected boolean shouldLoadOnStart() {
        // Returning false makes onStart skip both the first load and the redraw of existing data.
        return true;
    }

    /**
     * 刷新之前，准备数据
     */
    public void prepareRefresh() {
    }

    /**
     * 上次刷新的时间
     * <p/>
     * 有些列表是用缓存的，需要在getRefreshTimeKey中提供key
     */
    protected long getLastRefreshTime() {
        long lastTime = PrefsUtils.getLong(getRefreshTimeKey());
        // A stored 0 counts as no record and is replaced by now; for example, a stored 0 returns
        // the current time, which keeps onResume from refreshing.
        return 0 == lastTime ? System.currentTimeMillis() : lastTime;
    }

    /**
     * 刷新时间缓存Key
     */
    protected String getRefreshTimeKey() {
        // Subclasses that cache their list override this with the preference key that holds their
        // last refresh time, which getLastRefreshTime reads.
        return "";
    }


    /**
     * 初始化 view
     */
    protected void initViews() {
        // Views are bound first. The refresh view is looked up only if no subclass has set it, and
        // only then does it get the scroll listener.
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        // 置顶按钮
        topLayout = (RelativeLayout) findViewById(R.id.top_view);
        noDataView = findViewById(R.id.nodata_view);
        initTipView();
        topImage = (ImageView) findViewById(R.id.ic_top);
        if (pullToRefreshView == null) {
            pullToRefreshView = (PullToRefreshWaterfall) findViewById(R.id.pull_to_refresh_waterfall);
            pullToRefreshView.getRefreshableView().setWaterfallListener(waterfallScrollListener);
        }
        pullToRefreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        pullToRefreshView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        pullToRefreshView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        pullToRefreshView.setClickable(true);
        pullToRefreshView.setOnRefreshListener(new WaterfallPullListener(this));
        topImage.setOnClickListener(new WaterfallTopClickListener(this));
        // initAdapter runs after the listeners are set and before attachment; if it leaves adapter
        // null, nothing is attached and isDataEmpty reports empty.
        initAdapter();
        if (adapter != null)
            pullToRefreshView.getRefreshableView().setWaterfallAdapter(adapter);
        // The default mode from getPullMode is DISABLED, so pulling does nothing unless a subclass
        // overrides it.
        pullToRefreshView.setMode(getPullMode());
        pullToRefreshView.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        noDataView.findViewById(R.id.nodata_back).setOnClickListener(new WaterfallRetryClickListener(this));
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        // Both hooks run last, after every view field including bottomLayout is bound, with
        // onInitComplete before onViewsCreated.
        onInitComplete();
        onViewsCreated();
    }

    /**
     * 瀑布流滑动监听回调
     */
    protected void onListScroll(int visibleItemCount, int firstVisibleItem, int pageItemCount,
                                int totalItemCount) {
    }

    /**
     * 初始化提示View
     */
    protected void initTipView() {
        // Binds tipText only once; a view that a subclass set earlier is kept.
        if (tipText == null) {
            View tipView = findViewById(R.id.tip_layout);
            tipText = (TextView) tipView.findViewById(R.id.tv_tips);
        }
    }

    /**
     * 给listview设置headerView
     *
     * @param v
     */
    protected void addHeaderView(View v) {
        pullToRefreshView.getRefreshableView().addHeader(v);
    }

    /**
     * 指定刷新模式，下拉、上拉或者两个都有
     */
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    /**
     * 加载更多数据
     */
    protected void loadMore() {
        // Does nothing while the loading flag is set. Otherwise it posts message 1 with a 1000 ms
        // delay and then asks the subclass for the next page; handleLoadResult or onPause removes
        // that message.
        if (!isLoading()) {
            AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
            loadNextPage();
        }
    }

    /**
     * 刷新数据
     */
    protected void refreshData() {
        onBeforeRefresh();
        // Clears the loading flag before the request, so a refresh also lifts the guard that
        // blocks loadMore.
        setLoading(false);
        dataSource.refresh(createLoadCallback(false));
    }

    /**
     * 加载下一页数据
     */
    protected abstract void loadNextPage();

    /**
     * 获取回调
     */
    public IndexListener getLoadCallback() {
        // Each call returns a new WaterfallPageCallback bound to this activity.
        return new WaterfallPageCallback(this);
    }

    protected void setStateOnUi(final int state) {
        // Lets code running off the main thread change the state; the task is run through
        // runOnUiThread.
        runOnUiThread(new WaterfallStateTask(this, state));
    }

    /**
     * 完成刷新
     */
    public void completeRefresh() {
        pullToRefreshView.onRefreshComplete();
    }

    /**
     * 设置页面显示的模式
     */
    public void setState(int state) {
        // State 1 shows the list, 2 shows loading, 3 shows the error layout, 4 shows the no-data
        // view only when isDataEmpty, 5 hides everything, and any other value behaves like 2.
        // Every case except 5 stores the value in currentState, so after setState(5) the previous
        // value stays; 4 is stored even when it changes no view.
        switch (state) {
            case 1:
                hideLoading();
                emptyLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                pullToRefreshView.setVisibility(View.VISIBLE);
                break;
            case 2:
                showLoading();
                emptyLayout.setVisibility(View.GONE);
                pullToRefreshView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                break;
            case 3:
                hideLoading();
                pullToRefreshView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (isDataEmpty()) {
                    hideLoading();
                    emptyLayout.setVisibility(View.GONE);
                    pullToRefreshView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                hideLoading();
                emptyLayout.setVisibility(View.GONE);
                pullToRefreshView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                return;
            default:
                showLoading();
                emptyLayout.setVisibility(View.GONE);
                pullToRefreshView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                break;
        }
        currentState = state;
    }

    /**
     * 是否为空数据
     */
    public boolean isDataEmpty() {
        // A missing adapter counts as empty.
        return adapter == null ? true : adapter.isDataEmpty();
    }

    /**
     * 调用完成初始化
     */
    protected void onViewsCreated() {
    }

    protected void onInitComplete() {
    }

    protected void onRefreshStateChanged(boolean isPreviousState) {
    }

    protected void onPageStart() {
    }

    /**
     * 刷新之前（刷新开始）应该执行的方法
     */
    protected void onBeforeRefresh() {
    }

    /**
     * 设置是否正在下拉(为了防止下拉的过程中，重复下拉)
     *
     * @param loading
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 是否正在下拉(为了防止下拉的过程中，重复下拉)
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * 显示或隐藏置顶按钮
     */
    protected void setTopButtonVisible(final boolean isFrist) {
        topImage.setVisibility(isFrist ? View.VISIBLE : View.GONE);
    }

    /**
     * 移动到指定位置
     *
     * @param position
     */
    public void scrollToPosition(final int position) {
        pullToRefreshView.getRefreshableView().scrollToItem(position);
    }


    /**
     * 页面数据加载完成回调
     */
    public void onDataLoaded(DataMessage<Object> msg) {
        // 0:没数据
        int totalNum = msg.totalNum;
        // The no-data view appears only when the reported total is 0 and the data source holds
        // nothing; for example, totalNum 0 with 12 items already loaded still shows the list.
        if (totalNum == 0 && dataSource.getDataSize() == 0) {// 没数据
            setState(4);
        } else {// 有数据
            setState(1);
        }
        String errorMsg = msg.msg;
        // An empty message shows a fixed resource toast; otherwise the message text itself is
        // shown.
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showResToast(2131231365);
        } else {
            ImageLoadUtils.showToast(errorMsg);
        }
    }


    protected ResultCallback<Object> createLoadCallback(boolean fromLoadMore) {
        // fromLoadMore is passed along with the callback so the result handler knows which kind of
        // load it answers; refreshData passes false.
        return new WaterfallDataCallback(this, fromLoadMore);
    }

    protected void handleLoadResult(DataMessage<Object> dataMessage, boolean fromLoadMore) {
        // Removes the pending message 1 first, then runs the result handling through runOnUiThread
        // so the view changes happen on the UI thread, whichever thread delivered the result.
        AppContext.getAppHandler().removeMessages(1);
        runOnUiThread(new WaterfallDataRunnable(this, dataMessage, fromLoadMore));
    }


    /**
     * 页面销毁前执行
     */
    @Override
    public void onPreDestroy() {
        // Resource 0 clears the top button image before the activity is torn down.
        topImage.setImageResource(0);
    }

    /**
     * 发起数据请求
     */
    protected abstract void loadFirstPage();

    /**
     * Must assign adapter; initViews calls it before the adapter is attached to the waterfall.
     */
    protected abstract void initAdapter();
}
