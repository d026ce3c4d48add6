/*
 * Runs a pull-to-refresh waterfall list whose content view is kept and reused when the fragment's
 * view is recreated. onStart either shows the list already held by the adapter or switches to
 * loading and starts loadData through tryLoad; onResume triggers autoRefresh when the stored
 * refresh time is over 30 minutes old. Results come back through WaterfallDataCallback into
 * onDataResult, which hands them to WaterfallDataTask on the UI thread, and switchState toggles
 * between list, loading, overlay and retry views. The loading flag gates delayedRefresh, and
 * handler message 1 queued there is cancelled on each result and on pause.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * 瀑布流基础fragment
 */
public abstract class BaseWaterfallFragment extends BaseFragment {
    public PullToRefreshWaterfall pullToRefresh;
    protected RelativeLayout tipLayout;
    protected View emptyView;
    protected ImageView backToTopView;
    protected TextView titleView;
    /**
     * 结尾
     */
    protected TextView footerText;

    protected RelativeLayout contentContainer;
    /**
     * True once a load has started or when the adapter already holds data; tryLoad reads it to
     * decide between loading and just showing the list, and a fresh inflation resets it to false.
     */
    protected boolean needLoad = false;

    public AbstractSuitListAdapter adapter;
    public BaseDataLoader loader;

    protected int pageIndex = 1;

    /**
     * Three times the content height, recomputed on every onCreateView; a 1,800 px content height
     * gives 5,400.
     */
    protected int loadThreshold;
    //是否需要下拉刷新
    public boolean canRefresh = true;
    /**
     * Written only through setLoading; while true, delayedRefresh does nothing.
     */
    private boolean loading = false;

    /**
     * Private and never reassigned here, so every switchState branch drives the activity's loading
     * indicator.
     */
    private boolean showProgress = true;

    protected WaterfallListener waterfallListener = new WaterfallScrollCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
//        来回切换，页面还在缓存时复用
        if (contentView == null) {
            needLoad = false;
            // A reused view is detached from its old parent first, since an Android view can
            // belong to only one parent at a time.
            contentView = inflater.inflate(R.layout.waterfallx_display, null);
        } else if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
//        屏幕高度的3倍
        loadThreshold = ScreenUtils.getContentHeight() * 3;

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With data present the list is redrawn and shown at once; with none, needLoad is false so
        // tryLoad goes on to call loadData.
        needLoad = !isEmptyData();
        if (!needLoad) {
            switchState(2);
            tryLoad();
        } else {
            adapter.notifyDataSetChanged();
            switchState(1);
            onListShown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 距上次刷新超过30分钟
        if (System.currentTimeMillis() - getLastRefreshTime() > 1800000L) {
            LogUtil.debug("CYZS waterfall fragment 30分钟自动下拉刷新! ");
            autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the message that delayedRefresh queues, so it does not fire while the fragment
        // is paused.
        AppContext.getAppHandler().removeMessages(1);
    }

    public void onListShown() {

    }

    public boolean isEmptyData() {
        return adapter == null || adapter.isEmpty();
    }

    protected long getLastRefreshTime() {
        long time = PrefsUtils.getLong(getRefreshKey());
        // A stored value of 0 means no refresh was recorded, and the current time is returned
        // instead.
        return 0L == time ? System.currentTimeMillis() : time;
    }

    /**
     * Subclasses supply the preference key under which the last refresh time is read.
     */
    protected String getRefreshKey() {
        return "";
    }

    /**
     * Returns true when it started loadData and false when a load was already marked, in which
     * case it only shows the list.
     */
    public boolean tryLoad() {
        boolean result = true;
        if (needLoad) {
            switchState(1);
            result = false;
        } else {
            needLoad = true;
            loadData();
        }
        return result;
    }

    protected void initTitleView() {
        if (titleView == null) {
            titleView = (TextView) contentView.findViewById(R.id.base_title_container)
                    .findViewById(R.id.title);
        }
    }

    protected void initViews() {
        initTitleView();
        tipLayout = (RelativeLayout) contentView.findViewById(R.id.overlay_container);
        emptyView = contentView.findViewById(R.id.base_loading_layout);
        backToTopView = (ImageView) contentView.findViewById(R.id.fragment_feed_gotop);
        footerText = (TextView) contentView.findViewById(R.id.discover_waterfall_footer_txt);
        // The list is looked up and its scroll listener set only once, because the content view
        // survives view recreation; labels, listeners and the adapter are reapplied on each call.
        if (pullToRefresh == null) {
            pullToRefresh = (PullToRefreshWaterfall) contentView.findViewById(R.id.fragment_waterfall);
            pullToRefresh.getRefreshableView().setWaterfallListener(getScrollListener());
        }
        pullToRefresh.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        pullToRefresh.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        pullToRefresh.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        pullToRefresh.setClickable(true);

        pullToRefresh.setOnRefreshListener(new WaterfallRefreshListener(this));
        backToTopView.setOnClickListener(new WaterfallScrollToTopClick(this));
        // initAdapter must run before the adapter is attached; a null adapter leaves the list
        // without one.
        initAdapter();
        if (adapter != null)
            pullToRefresh.getRefreshableView().setAdapter(adapter);

        pullToRefresh.setMode(getPullMode());
        pullToRefresh.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);

        emptyView.findViewById(R.id.retry).setOnClickListener(new WaterfallRetryClick(this));

        if (contentContainer == null) {
            contentContainer = (RelativeLayout) contentView.findViewById(R.id.bottom_container);
        }
        // Filled only while empty so a reused view does not receive a second content layout.
        if (contentContainer.getChildCount() == 0) {
            setupContentLayout(contentContainer);
        }

        onInitComplete();
    }

    protected abstract void initAdapter();

    protected void addContentView(View view) {
        pullToRefresh.getRefreshableView().addCustomView(view);
    }

    protected PullToRefreshBase.Mode getPullMode() {
        // Pulling is disabled unless a subclass returns another mode.
        return PullToRefreshBase.Mode.DISABLED;
    }

    protected abstract void loadData();

    /**
     * 自动下拉刷新
     */
    protected void autoRefresh() {
        // Clears the loading flag and refreshes through the loader with a non-append callback;
        // loader must have been assigned by the subclass.
        onRefreshStart();
        setLoading(false);
        loader.refresh(createDataCallback(false));
    }

    protected abstract void refreshData();

    public void onRefreshStart() {

    }

    public void onRefreshEnd() {

    }

    protected void delayedRefresh() {
        if (!loading) {
            // Queues message 1 for one second later, then refreshes; onDataResult removes that
            // message when a result arrives.
            AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000L);
            refreshData();
        }
    }

    public void switchState(int state) {
        // 1 shows the list, 2 loading, 3 the overlay after onErrorShown, and 4 the retry view only
        // while the adapter is empty; any other value behaves like loading. No state is stored.
        switch (state) {
            // 正常显示列表
            case 1:
                if (showProgress) {
                    activity.hideLoading();
                }
                tipLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                pullToRefresh.setVisibility(View.VISIBLE);
                break;
            // 加载中
            case 2:
                if (showProgress) {
                    activity.showLoading();
                }
                tipLayout.setVisibility(View.GONE);
                pullToRefresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
            // 显示覆盖层
            case 3:
                onErrorShown();
                if (showProgress) {
                    activity.hideLoading();
                }
                pullToRefresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                tipLayout.setVisibility(View.VISIBLE);
                break;
            // 没有数据时显示重新加载页面
            case 4:
                if (isEmptyData()) {
                    if (showProgress) {
                        activity.hideLoading();
                    }
                    tipLayout.setVisibility(View.GONE);
                    pullToRefresh.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (showProgress) {
                    activity.showLoading();
                }
                tipLayout.setVisibility(View.GONE);
                pullToRefresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                break;
        }
    }

    protected void onErrorShown() {

    }

    public void onDataCleared() {

    }

    public void onDataUpdated(boolean append, Object newData) {

    }

    protected void setupContentLayout(RelativeLayout container) {

    }

    /**
     * 页码计数监听
     *
     * @return
     */
    public IndexListener createIndexListener() {
        return new WaterfallPageCountCallback(this);
    }

    /**
     * @param count 提醒的数量
     */
    protected void showPullUpdateCount(int count) {
        // Posted to the UI thread so it can be called from a loader thread.
        activity.runOnUiThread(new PullUpdateCountTask(this, count));
    }

    protected void onInitComplete() {

    }

    public void setLoading(boolean foreground) {
        this.loading = foreground;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 设置回到顶部按钮的可见性
     */
    protected void setBackToTopVisible(boolean visible) {
        // No null check, so it requires initViews to have run.
        backToTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected WaterfallListener getScrollListener() {
        return waterfallListener;
    }

    protected ResultCallback createDataCallback(boolean append) {
        return new WaterfallDataCallback(this, append);
    }

    protected void onDataResult(DataMessage<Object> msg, boolean append) {
        // Cancels the pending delayedRefresh message, then applies the result on the UI thread
        // since callbacks may arrive on another thread.
        AppContext.getAppHandler().removeMessages(1);
        activity.runOnUiThread(new WaterfallDataTask(this, msg, append));
    }

    @Override
    public void onDestroyCleanup() {
        if (backToTopView != null) {
            // Resource 0 clears the button's image.
            backToTopView.setImageResource(0);
        }
    }
}
