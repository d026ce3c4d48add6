/*
 * Base for a pager-hosted fragment that shows a pull-to-refresh waterfall list and switches among
 * content, empty, retry and loading views. Two triggers lead to tryLoad: the activity becoming
 * ready and the first visible hint. The second of them runs onDone, which either redraws cached
 * adapter content or starts the first page load. Subclasses supply loadFirstPage, loadNextPage and
 * startLoad. Results come back through ViewPagerDataCallback into onDataReceived, which moves the
 * work onto the UI thread. Handler message 1 is posted a second ahead by scheduleLoad and removed
 * on pause and when data arrives.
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

public abstract class BaseWaterfallWithViewPagerFragment extends BaseFragment {
    /**
     * View states for setViewState; any value other than these four is handled the same way as
     * STATE_LOADING.
     */
    public static final int STATE_CONTENT = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_LOAD_MORE = 4;

    /**
     * the view with the retry button
     */
    protected View loadingView;
    protected RelativeLayout emptyView;
    protected RelativeLayout contentContainer;
    protected ImageView topImage;
    protected TextView titleView;
    protected TextView tipView;

    protected int page = 1;

    public AbstractSuitListAdapter adapter;

    /**
     * 是否启用自动加载
     */
    public boolean autoLoadEnabled = true;
    public BaseDataLoader dataLoader;
    /**
     * Created together with the field, so it exists before initViews hands it to the waterfall;
     * subclasses can return a different listener from getScrollListener.
     */
    protected WaterfallListener scrollListener = new WaterfallScrollListener(this);
    public PullToRefreshWaterfall refreshView;

    // three times the content height
    protected int firstVisibleItem;


    private boolean firstResume = true;

    /**
     * One-shot flags for setUserVisibleHint: the first true hint goes to tryLoad and the first
     * false hint goes to onFirstHide, while later hints go to refreshOnVisible or onHide.
     */
    private boolean firstVisible = true;

    private boolean firstHide = true;

    /**
     * Set by whichever of onActivityCreated and the first visible hint reaches tryLoad first; the
     * other one then runs onDone.
     */
    private boolean started;

    /**
     * Consumed by refreshOnVisible, which clears it only while the adapter has items, so a pending
     * refresh waits until content exists.
     */
    boolean pendingRefresh;

    //自动加载开关
    private boolean loadingInProgress = false;

    /**
     * True once a first-page load was started or cached content was found; it is reset only when
     * the content view is first inflated.
     */
    protected boolean loadRequested = false;

    // whether view state changes also toggle the activity's loading view
    private boolean showActivityLoading = true;


    /**
     * Chooses between cached and fresh data. Example: with an empty adapter loadRequested becomes
     * false, so startLoadIfIdle always takes its else branch and calls loadFirstPage. With items
     * present, the adapter is redrawn and the content is shown.
     */
    protected void onDone() {
        loadRequested = !isAdapterEmpty();

        if (!loadRequested) {
            setViewState(STATE_LOADING); //adapter empty, show loading and start loading
            startLoadIfIdle();
        } else {
            adapter.notifyDataSetChanged();
            setViewState(STATE_CONTENT);
            onContentShown();
        }
    }

    protected void refreshOnVisible() {
        if (pendingRefresh && !isAdapterEmpty()) {
            pendingRefresh = false;
            setViewState(STATE_CONTENT);
            refreshView.getRefreshableView().refresh();
        }
    }

    protected void onFirstHide() {
    }

    protected void onHide() {
    }

    /**
     * Synchronized so the two callers cannot both see started as false; onDone runs on the second
     * call and on any later one.
     */
    protected synchronized void tryLoad() {
        if (started) {
            onDone();
        } else {
            started = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, so the visibility refresh and the stale-data check below
        // run only on later resumes.
        if (firstResume) {
            firstResume = false;
        } else {
            if (getUserVisibleHint()) {
                refreshOnVisible();
            }
            // pull to refresh automatically after 30 minutes
            if (System.currentTimeMillis() - getLastRefreshTime() > 1800000L) {
                // Reached when more than 1800000 ms (30 minutes) have passed; with no stored time
                // getLastRefreshTime returns now, so the difference is about zero and no reload
                // happens.
                LogUtil.debug("CYZS waterfall fragment 30分钟自动下拉刷新! ");
                reloadData();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any pending message 1 on the shared app handler, such as the one scheduleLoad
        // posts.
        AppContext.getAppHandler().removeMessages(1);
        // onHide is sent only if this page was the visible one.
        if (getUserVisibleHint()) {
            onHide();
        }
    }

    /**
     * Has no effect until initViews has found refreshView.
     */
    public void setColumnCount(int columnCount) {
        if (refreshView != null) {
            refreshView.getRefreshableView().setColumnCount(columnCount);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The content view is kept across view recreation, and only the first inflate resets
        // loadRequested, so cached content survives.
        if (contentView == null) {
            loadRequested = false;
            contentView = inflater.inflate(R.layout.waterfall_view_pager_with_title_bar_layout, null);
        } else {
            // A view can have only one parent; returning a view that is still attached would make
            // the new container's addView throw.
            if (contentView.getParent() != null) {
                ViewGroup vp = (ViewGroup) contentView.getParent();
                vp.removeView(contentView);
            }
        }
        firstVisibleItem = ScreenUtils.getContentHeight() * 3;
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must exist before tryLoad, because onDone calls setViewState, which touches
        // emptyView, loadingView and refreshView.
        initViews();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisible) {
                firstVisible = false;
                tryLoad();
            } else {
                // Later visible hints only refresh when a refresh is pending and the adapter has
                // items.
                refreshOnVisible();
            }
        } else if (firstHide) {
            firstHide = false;
            onFirstHide();
        } else {
            onHide();
        }
    }

    //load layout
    protected void initViews() {
        initTitleView();
        emptyView = (RelativeLayout) contentView.findViewById(R.id.empty_view);
        loadingView = contentView.findViewById(R.id.load_view);
        topImage = (ImageView) contentView.findViewById(R.id.iv_newest_update);
        tipView = (TextView) contentView.findViewById(2131758744);
        // The waterfall is looked up and given its scroll listener once; the labels, listeners and
        // mode below are reapplied on every call.
        if (refreshView == null) {
            refreshView = (PullToRefreshWaterfall) contentView.findViewById(R.id.waterfall_content);
            refreshView.getRefreshableView().setScrollListener(getScrollListener());
        }
        //下拉刷新文字
        refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        refreshView.setClickable(true);

        // The refresh, scroll-to-top and retry listeners are created anew on each call and replace
        // the earlier ones.
        refreshView.setOnRefreshListener(new ViewPagerRefreshListener(this));

        topImage.setOnClickListener(new ViewPagerScrollToTopClick(this));

        //初始化值
        loadNextPage();
        // loadNextPage has already run at this point, and the adapter is attached only if it is
        // non-null here.
        if (adapter != null) {
            refreshView.getRefreshableView().setAdapter(adapter);
        }
        refreshView.setMode(getPullMode());
        refreshView.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        loadingView.findViewById(R.id.tv_click_retry).setOnClickListener(new ViewPagerRetryClick(this));
        if (contentContainer == null) {
            contentContainer = (RelativeLayout) contentView.findViewById(R.id.rl_content_container);
        }
        // Only an empty container is handed to onContentContainerReady, so a reused content view
        // is not filled twice.
        if (contentContainer.getChildCount() == 0) {
            onContentContainerReady(contentContainer);
        }

        onViewsReady();
    }

    /**
     * adds a view to the waterfall flow
     *
     * @param view
     */
    protected void addWaterfallView(View view) {
        refreshView.getRefreshableView().addHeaderView(view);
    }

    /**
     * Pulling is off by default; subclasses override this to enable it.
     */
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED;
    }

    /**
     * Clears loadingInProgress so that a later scheduleLoad can start, then asks the loader to
     * refresh with a non-appending callback; dataLoader must be set before this is called.
     */
    public void reloadData() {
        onBeforeLoad();
        setLoadingInProgress(false);
        dataLoader.refresh(createRequestCallback(false));
    }

    protected abstract void startLoad();


    /**
     * Does not set loadingInProgress itself, since that flag changes only through
     * setLoadingInProgress. Posts message 1 one second ahead, then starts the load.
     */
    protected void scheduleLoad() {
        if (!loadingInProgress) {
            AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
            startLoad();
        }
    }

    /**
     * showActivityLoading decides whether the activity's own loading indicator follows the state.
     */
    public void setViewState(int viewState) {
        switch (viewState) {
            case STATE_CONTENT:
                if (showActivityLoading) {
                    activity.hideLoading();
                }
                emptyView.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            // Changes views only while nothing is loaded yet, showing the retry view; with items
            // on screen the call does nothing.
            case STATE_LOAD_MORE:
                if (isAdapterEmpty()) {
                    if (showActivityLoading) {
                        activity.hideLoading();
                    }
                    emptyView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_EMPTY:
                if (showActivityLoading) {
                    activity.hideLoading();
                }
                refreshView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            // All three views are hidden, so only the activity's loading indicator, if enabled, is
            // shown.
            case STATE_LOADING:
                if (showActivityLoading) {
                    activity.showLoading();
                }
                emptyView.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            default:
                if (showActivityLoading) {
                    activity.showLoading();
                }
                emptyView.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 页面初始化
     */
    protected abstract void loadFirstPage();

    protected void onBeforeLoad() {
    }

    protected void onSelected() {
    }

    public void onPreload() {
    }

    protected void onLoadResult(boolean success, Object data) {
    }


    protected void onContentContainerReady(RelativeLayout container) {
    }

    protected abstract void loadNextPage();

    /**
     * 加载完后的回调
     */
    public void onContentShown() {
    }

    /**
     * A missing adapter counts as empty.
     */
    public boolean isAdapterEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    // last refresh time, or now when none is stored
    protected long getLastRefreshTime() {
        long time = PrefsUtils.getLong(getRefreshTimeKey());
        // A stored value of 0 is treated as no value.
        return 0L == time ? System.currentTimeMillis() : time;
    }

    /**
     * Key that getLastRefreshTime passes to PrefsUtils.getLong; subclasses may override it.
     */
    protected String getRefreshTimeKey() {
        return "";
    }

    // starts the first load unless one was already requested
    public boolean startLoadIfIdle() {
        // Returns false and just shows the content when a load was already requested; otherwise it
        // marks the load as requested, starts the first page and returns true.
        boolean started = true;
        if (loadRequested) {
            setViewState(STATE_CONTENT);
            started = false;
        } else {
            loadRequested = true;
            loadFirstPage();
        }
        return started;
    }

    /**
     * Each call returns a new listener bound to this fragment.
     */
    public IndexListener createLoadCallback() {
        return new WaterfallPagerIndexListener(this);
    }

    protected void onViewsReady() {
    }

    public void setLoadingInProgress(boolean status) {
        loadingInProgress = status;
    }

    public boolean getLoadingInProgress() {
        return loadingInProgress;
    }

    protected void setTopImageVisible(boolean visible) {
        topImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected WaterfallListener getScrollListener() {
        return scrollListener;

    }


    protected void onPostLoad() {
    }


    protected ResultCallback createRequestCallback(boolean append) {
        // append is passed through to ViewPagerDataCallback; reloadData passes false.
        return new ViewPagerDataCallback(this, append);
    }

    /**
     * 处理返回的结果
     *
     * @param msg
     * @param append
     */
    protected void onDataReceived(final DataMessage<Object> msg, final boolean append) {
        // The arriving result cancels the pending message 1. runOnUiThread runs the task at once
        // when already on the UI thread and posts it otherwise.
        AppContext.getAppHandler().removeMessages(1);
        activity.runOnUiThread(new ViewPagerDataTask(this, msg, append));
    }

    /**
     * view 状态
     *
     * @param viewState
     */
    protected void postViewState(final int viewState) {
        // Runs ViewPagerPullUpdateCountTask with the given state on the UI thread, so this method
        // can be called from any thread.
        activity.runOnUiThread(new ViewPagerPullUpdateCountTask(this, viewState));
    }

    protected void initTitleView() {
        if (titleView == null) {
            // The title label is searched for inside the head_backBar view, and only once.
            titleView = (TextView) contentView.findViewById(R.id.head_backBar).findViewById(R.id.title_label);
        }
    }

    @Override
    public void onDestroyCleanup() {
        // topImage stays null until initViews runs, hence the check.
        if (topImage != null) {
            topImage.setImageResource(0);
        }
    }

}
