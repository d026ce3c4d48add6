/*
 * Provides the shared screen logic for activities that show a pull-to-refresh waterfall grid,
 * switching between loading, content, empty and reload views. onCreate computes pageSize and runs
 * initViews, which wires the views and attaches the adapter from initAdapter. onStart requests
 * data only when the adapter has no rows; otherwise it redraws. Reloads go through dataSource.load
 * with a WaterfallDataCallback. Responses arrive at onDataReceived or onRequestFailed, and both
 * can be handed to the UI thread. The loading flag and handler message 1 together keep
 * checkAndRefresh from starting a second load while one is pending.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWaterfall;
import com.waterfall.WaterfallFlow;
import com.waterfall.WaterfallFlowListener;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.WaterfallAdapter;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataListener;
import com.dralalio.app.android.data.ListData;
import com.dralalio.app.android.data.ListDataState;
import com.dralalio.app.android.util.ConfigStore;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

public abstract class BaseWaterfallActivity extends BaseActivity {
    /**
     * Set in onStart. It is true when the adapter already had rows or once a first request has
     * been issued.
     */
    protected boolean requesting = false;

    protected RelativeLayout emptyLayout;

    private View requestBadView;

    protected RelativeLayout titleLayout;

    protected ImageView scrollToTopButton;

    protected TextView updateCountView;

    /**
     * Example: a cached screen width of 1080 gives 3240. It is computed before initViews, so it is
     * set before any hook runs.
     */
    protected int pageSize;

    private boolean loading = false;

    /**
     * Holds the last value passed to setViewState: 2 loading, 1 content, 3 empty, 4 failed. It
     * starts as content.
     */
    protected int viewState = 1;


    /**
     * refreshData and onRequestFailed dereference dataSource, so a subclass must assign it before
     * either runs.
     */
    public ListDataState dataSource;

    public PullToRefreshWaterfall waterfallView;

    public boolean firstLoad = true;

    public WaterfallAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("CYZS Waterfall ACTIVITY onCreate！this = " + getClass().getName());
        setContentView(R.layout.waterfallx_display);
        pageSize = ScreenUtils.getCachedScreenWidth() * 3;
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("CYZS Waterfall ACTIVITY onStart, this = " + getClass().getName());
        if (ensureDelegate()) {
            // Example: with no adapter or no rows, the loading view shows, requestData runs and
            // requesting becomes true. With rows present, onDataRefresh runs, the adapter is
            // redrawn and the content view shows. The adapter is non-null there because
            // isAdapterEmpty reports a null adapter as empty.
            requesting = !isAdapterEmpty();
            if (!requesting) {
                LogUtil.debug("CYZS Waterfall ACTIVITY 第一次获取数据！this = " + getClass().getName());
                setViewState(2);
                requestData();
                requesting = true;
            } else {
                LogUtil.debug("CYZS Waterfall ACTIVITY 第二次更新界面！this = " + getClass().getName());
                onDataRefresh();
                adapter.notifyDataSetChanged();
                setViewState(1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The limit is 30 minutes. With no stored time, getLastUpdateTime returns the current
        // time, so no refresh starts.
        if (System.currentTimeMillis() - getLastUpdateTime() > 1000 * 60 * 30) {
            LogUtil.debug("CYZS Waterfall ACTIVITY 30分钟自动下拉刷新! ");
            refreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending message 1 that checkAndRefresh queues.
        AppContext.getHandler().removeMessages(1);
    }

    /**
     * 是否在 onStart 时加载数据
     */
    protected boolean ensureDelegate() {
        return true;
    }

    public void onDataRefresh() {
    }

    /**
     * 获取数据最后更新时间
     */
    protected long getLastUpdateTime() {
        long time = ConfigStore.getLong(getCacheKey());
        return (0 == time) ? System.currentTimeMillis() : time;
    }

    /**
     * 设置key值以便缓存
     */
    protected String getCacheKey() {
        return "";
    }

    protected void initViews() {
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_lay);
        requestBadView = findViewById(R.id.request_bad);
        initUpdateCountView();
        scrollToTopButton = (ImageView) findViewById(R.id.scroll_to_top);
        // The listener is attached only when the view is first looked up.
        if (waterfallView == null) {
            waterfallView = (PullToRefreshWaterfall) findViewById(R.id.x_waterfall);
            ((WaterfallFlow) waterfallView.getRefreshableView()).setWaterfallListener(waterfallListener);
        }

        waterfallView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        waterfallView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        waterfallView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        waterfallView.setClickable(true);

        waterfallView.a(new WaterfallPullListener(this));
        scrollToTopButton.setOnClickListener(new WaterfallScrollToTopListener(this));

        // initAdapter is expected to assign adapter before it is handed to the flow. If it stays
        // null, the flow gets none and isAdapterEmpty keeps reporting empty.
        initAdapter();

        if (adapter != null) {
            ((WaterfallFlow) waterfallView.getRefreshableView()).a(adapter);
        }

        // getPullMode returns DISABLED unless a subclass overrides it.
        waterfallView.setMode(getPullMode());
        waterfallView.getLoadingLayoutProxy().a(AppContext.typeface);

        requestBadView.findViewById(R.id.reload).setOnClickListener(new WaterfallReloadListener(this));

        titleLayout = (RelativeLayout) findViewById(R.id.my_title);
        // Both hooks run only after every view and listener above is wired. reportPageDuration is
        // empty here.
        reportPageDuration();
        onInitFinished();
    }

    protected abstract void initAdapter();

    protected abstract void requestData();

    protected abstract void loadMoreData();

    protected void initUpdateCountView() {
        if (updateCountView == null) {
            updateCountView = (TextView) findViewById(R.id.pull_update_lay).findViewById(R.id.update_count_data);
        }
    }

    protected void addHeaderView(View headerView) {
        ((WaterfallFlow) waterfallView.getRefreshableView()).addHeaderView(headerView);
    }

    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED;
    }

    protected void checkAndRefresh() {
        // Skipped while loading. Message 1 is queued for 1000 ms before loadMoreData starts; it is
        // removed when data arrives or on pause.
        if (!isLoading()) {
            AppContext.getHandler().sendEmptyMessageDelayed(1, 1000);
            loadMoreData();
        }
    }

    protected void refreshData() {
        onRefreshStart();
        // Clears the loading flag before the reload, so a flag left by an earlier load does not
        // block checkAndRefresh.
        setLoading(false);
        // A refresh always asks the data source with loadMore = false.
        dataSource.load(createDataListener(false));
    }

    public DataListener createAdapter() {
        return new WaterfallDataListener(this);
    }

    protected void postStateChange(final int state) {
        // Lets code on any thread change the view state, since the change runs on the UI thread.
        runOnUiThread(new StateChangeRunnable(this, state));
    }

    public void finishRefresh() {
        waterfallView.onRefreshComplete();
    }


    public void setViewState(int state) {
        switch (state) {
            case 2: // loading
                showLoading();
                emptyLayout.setVisibility(View.GONE);
                waterfallView.setVisibility(View.GONE);
                requestBadView.setVisibility(View.GONE);
                break;
            case 4: // request failed, only shown when there is no data
                // With rows present, state 4 changes no view but is still stored in viewState.
                if (isAdapterEmpty()) {
                    hideLoading();
                    emptyLayout.setVisibility(View.GONE);
                    requestBadView.setVisibility(View.VISIBLE);
                    waterfallView.setVisibility(View.GONE);
                }
                break;
            case 1: // content
                hideLoading();
                emptyLayout.setVisibility(View.GONE);
                requestBadView.setVisibility(View.GONE);
                waterfallView.setVisibility(View.VISIBLE);
                break;
            case 3: // empty
                hideLoading();
                waterfallView.setVisibility(View.GONE);
                requestBadView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                break;
            // Any unlisted value, such as 0, is shown like loading.
            default:
                showLoading();
                emptyLayout.setVisibility(View.GONE);
                waterfallView.setVisibility(View.GONE);
                requestBadView.setVisibility(View.GONE);
                break;
        }
        viewState = state;
    }

    public boolean isAdapterEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    protected void onInitFinished() {
    }

    protected void reportPageDuration() {
    }

    protected void onLoadingChanged(boolean l) {
    }

    protected void onDataPrepared() {
    }

    protected void onRefreshStart() {
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    protected void setScrollTopVisible(boolean visible) {
        scrollToTopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void scrollToPosition(int pos) {
        ((WaterfallFlow) waterfallView.getRefreshableView()).setSelection(pos);
    }

    public void onRequestFailed(ListData<Object> dataMsg) {
        // Example: code 0 with an empty data source gives state 4, the reload view. Any other
        // code, or a data source with items, gives the content view. The toast shows either way.
        if (dataMsg.code == 0 && dataSource.size() == 0) {
            setViewState(4);
        } else {
            setViewState(1);
        }

        if (TextUtils.isEmpty(dataMsg.message)) {
            ImageLoadUtils.showToast(R.string.http_request_failure);
        } else {
            ImageLoadUtils.showToast(dataMsg.message);
        }
    }

    protected DataCallback<Object> createDataListener(boolean loadMore) {
        return new WaterfallDataCallback(this, loadMore);
    }

    protected void onDataReceived(ListData<Object> dataMsg, boolean loadMore) {
        AppContext.getHandler().removeMessages(1);
        // runOnUiThread runs the work at once when already on the UI thread, and otherwise posts
        // it there.
        runOnUiThread(new DataReceivedRunnable(this, dataMsg, loadMore));
    }

    /**
     * 页面销毁后释放资源
     */
    @Override
    public void onPageDestroy() {
        scrollToTopButton.setImageResource(0);
    }

    protected WaterfallFlowListener waterfallListener = new WaterfallListener(this);
}
