/*
 * Runs the same load-and-display flow around a PullToRefreshSwipeList, whose refreshable view is
 * cast to ListView for the hooks. onCreate inflates activity_base_pullswipe_list, and initView
 * binds the views, installs listeners and lets initAdapter set the adapter. onStart shows the
 * loading state and calls refreshData, which resets paging and calls the subclass's requestData.
 * onDataLoaded takes a DataMessage with the loader, autoLoad flag and optional ListLoadCallback
 * that createCallback hands to SwipeListDataCallback; it chooses a state through setViewState,
 * ends or restarts the pull refresh and notifies the adapter. paused and pendingNotify put off
 * adapter notification across pause and resume, and onResume refreshes again thirty minutes after
 * the stored refresh time.
 */
package com.dralalio.app.android.ui.base.activity;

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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeList;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ResizeRelativeLayout;
import com.dralalio.app.android.widget.RectCallback;

/**
 * 具备下拉刷新上拉加载更多，和通用处理功能的LIST,支持多种列表
 */
public abstract class BaseSwipeListActivity extends BaseActivity
{

    /**
     * 下拉刷新ListView
     */
    protected PullToRefreshSwipeList pullRefreshList;

    /**
     * 整个数据显示层
     */
    public com.dralalio.app.android.ui.adapter.base.AbstractListAdapter adapter;

    /**
     * refreshData sets these to true and 1 before requestData, so a subclass request sees a
     * first-page refresh.
     */
    protected boolean isRefreshing = true;
    protected int pageIndex = 1;

    /**
     * Written at the end of setViewState for every status, unknown ones included, except a
     * repeated 2, which returns early.
     */
    protected int currentStatus = 0;

    /**
     * 列表拥有的头
     */
    protected RelativeLayout titleLayout;

    /**
     * 列表拥有的底部LOADING FOOTER
     */
    protected RelativeLayout bottomLayout;
    protected RelativeLayout emptyLayout;
    /**
     * 头
     */
    protected RelativeLayout headerLayout;
    protected View errorView;

    /**
     * 错误提示
     */
    protected View retryView;

    /**
     * 监听SIZE CHANGE
     */
    protected ResizeRelativeLayout resizeLayout;

    /**
     * label of footer text
     */
    private TextView footerText;

    /**
     * MERGE数据任务是否完成
     */
    private boolean hasLoaded = false;

    /**
     * Starts true, so the first onStart or onResume with an adapter notifies it once. onPause sets
     * it again and notifyIfPending clears it.
     */
    private boolean pendingNotify = true;
    //是否已经完全停止
    protected boolean paused = false;

    protected ImageView topButton;

    private View footerView;

    /**
     * 是否存在空结果
     */
    protected boolean emptyResult = false;

    /**
     * 首次加载
     */
    protected boolean firstLoad = true;

    protected AbsListView.OnScrollListener scrollListener = new SwipeListScrollListener(this);

    public void setEmptyResult(boolean emptyResult) {
        this.emptyResult = emptyResult;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogUtil.debug("CYZS LIST ACTIVITY onCreate！this = " + this.getClass().getName());
        // initView looks up views from this layout, so it must be set first.
        setContentView(R.layout.activity_base_pullswipe_list);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("CYZS LIST ACTIVITY onStart, this = " + this.getClass().getName());
        if (shouldAutoLoad()){
            // A restart with an adapter that already holds data only notifies it. A missing or
            // empty adapter leads to the loading state and a new page-1 request.
            if (hasLoaded && adapter != null && !adapter.isDataEmpty()){
                LogUtil.debug("CYZS LIST ACTIVITY 第二次更新界面！this = " + this.getClass().getName());
                notifyIfPending();
                onSecondLoad();
            }else{
                LogUtil.debug("CYZS LIST ACTIVITY 第一次获取数据！this = " + this.getClass().getName());
                setViewState(2);
                refreshData();
                // Set as soon as the request starts, not when it finishes.
                hasLoaded = true;
            }
        }
    }

    protected boolean shouldAutoLoad(){
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("CYZS LIST ACTIVITY onResume, this = " + this.getClass().getName());
        paused = false;
        notifyIfPending();

        // 1800000 ms is 30 minutes. For example, a stored time 40 minutes ago gives 2400000 >
        // 1800000 and calls refresh.
        if (System.currentTimeMillis() - getLastRefreshTime() > 1800000L) {
            LogUtil.debug("CYZS list ACTIVITY 30分钟自动下拉刷新! ");
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("CYZS LIST ACTIVITY onPause, this = " + this.getClass().getName());
        paused = true;
        // Forces one adapter notification on return and cancels messages with what 1 queued on the
        // shared app handler.
        pendingNotify = true;
        AppContext.getAppHandler().removeMessages(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug("CYZS LIST onStop in ACTIVITY, this = " + this.getClass().getName());
    }

    protected long getLastRefreshTime() {
        long lastTime = PrefsUtils.getLong(getRefreshKey());

        // A stored 0 becomes the current time, so no elapsed time is seen and onResume does not
        // refresh.
        if (0 == lastTime)
        {
            lastTime = System.currentTimeMillis();
        }

        return lastTime;
    }

    protected String getRefreshKey() {
        return "";
    }

    protected abstract void initAdapter();

    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    protected void initView()
    {
        // Every hook and listener below uses the fields bindViews fills, so it runs first.
        bindViews();

        // bottomLayout is handed to the loading-layout hook; there is no separate network-layout
        // hook here.
        onLoadingLayoutReady(bottomLayout);
        onTitleLayoutReady(titleLayout);
        onEmptyLayoutReady(emptyLayout);
        resizeLayout.setSizeChangedListener(getSizeCallback());
        retryView.setOnClickListener(getRetryClickListener());

        if (footerText == null) {
            // The label is taken from loading_bar in the activity layout, not from the list
            // footer.
            footerText = (TextView) findViewById(R.id.loading_bar).findViewById(R.id.text_loading_more);
        }
        if (footerView == null){
            // The wrapper goes into the list before the adapter is set. Only its inner view is
            // stored and toggled later, so the wrapper stays in the list.
            View wrapper = layoutInflater.inflate(R.layout.layout_footer_view, null);
            footerView = wrapper.findViewById(R.id.header_footer_view);
            footerView.setVisibility(View.GONE);
            pullRefreshList.getRefreshableView().addFooterView(wrapper);
        }

        // onListReady runs before onListAttached, and the cast gives both hooks a plain ListView.
        onListReady((ListView) pullRefreshList.getRefreshableView());
        onListAttached((ListView) pullRefreshList.getRefreshableView());

        pullRefreshList.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        pullRefreshList.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        pullRefreshList.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        pullRefreshList.setClickable(true);
        pullRefreshList.setOnRefreshListener(new SwipeListPullRefreshListener(this));
        // DISABLED by default, so pulling does nothing until getPullMode is overridden.
        pullRefreshList.setMode(getPullMode());
        pullRefreshList.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        pullRefreshList.setOnScrollListener(getScrollListener());
        pullRefreshList.setOnItemClickListener(new SwipeListItemClickListener(this));
        topButton.setOnClickListener(new BaseSwipeImageClickListener(this));
        // initAdapter is expected to assign adapter. If it is left null, no adapter is set and
        // setViewState never shows the error view or footer.
        initAdapter();

        if (adapter != null)
        {
            pullRefreshList.getRefreshableView().setAdapter(adapter);
        }
        // Listens on the inner normal_error_view, not on the whole error view.
        errorView.findViewById(R.id.normal_error_view).setOnClickListener(new SwipeListRetryClickListener(this));
    }

    protected PullToRefreshBase.Mode getPullMode(){
        return PullToRefreshBase.Mode.DISABLED;
    }

    protected AbsListView.OnScrollListener getScrollListener() {
        return null;
    }

    /**
     * 刷新数据 {@link #refreshData()}
     */
    public void refresh()
    {
        refreshData();
    }

    /**
     * 加载后续数据 {@link #loadMoreData()}
     */
    public void loadMore()
    {
        loadMoreData();
    }

    private void bindViews()
    {
        resizeLayout = (ResizeRelativeLayout) findViewById(R.id.rl_root_list);

        pullRefreshList = (PullToRefreshSwipeList) findViewById(R.id.pull_refresh_list);

        titleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_network_error_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header_layout);
        errorView = findViewById(R.id.network_error_view);
        retryView = findViewById(R.id.rl_retry_layout);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_loading_layout);
        topButton = (ImageView) findViewById(R.id.top_button);
    }

    /**
     * 请求数据<br/>
     * 初次进入界面自动请求一次<br/>
     * 下拉刷新时，刷新数据会再次调用此方法
     * */
    protected abstract void requestData();

    /**
     * 加载更多时(上拉加载下一页)调用此方法
     * */
    protected abstract void loadMoreData();

    /**
     * 设置view的状态，包括错误界面，数据正常，加载更多.数据为空<br/>
     * 设置显示的时候，同时也需要设置{@link #currentStatus}
     */
    protected void setViewState(final int listStatus)
    {
        switch (listStatus)
        {
            //显示数据
            case 0:
                // Shows the list. bottomLayout is made visible only when an adapter exists with
                // empty data.
                hideLoading();
                errorView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                pullRefreshList.setVisibility(View.VISIBLE);
                setLoadingVisible(adapter != null && adapter.isDataEmpty());
                break;

            //错误
            case 1:
                // The error view replaces the list only when the adapter holds no data. Existing
                // rows stay on screen otherwise.
                hideLoading();
                if (null != adapter && adapter.isDataEmpty())
                {
                    errorView.setVisibility(View.VISIBLE);
                    pullRefreshList.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                    setLoadingVisible(false);
                }
                break;

            //加载中
            case 2:
                // Skips showLoading when already loading. Otherwise it hides the list, footer,
                // error view and bottomLayout.
                if (currentStatus != 2){
                    showLoading();
                    footerView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    pullRefreshList.setVisibility(View.GONE);
                    setLoadingVisible(false);
                }else{
                    // Returns before the final assignment, which would only write 2 again.
                    return;
                }
                break;

            case 3:
                // Shows the list. With an adapter set, it shows the footer when data exists or
                // bottomLayout when the data is empty; the hook may fire twice.
                hideLoading();
                errorView.setVisibility(View.GONE);
                pullRefreshList.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.GONE);
                setLoadingVisible(false);
                if (null != adapter)
                {
                    boolean empty = adapter.isDataEmpty();
                    setLoadingVisible(empty);
                    footerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                break;

            default:
                break;
        }

        // Unknown values are stored too, so a later 2 after one of them still shows loading.
        currentStatus = listStatus;
    }

    private void notifyIfPending(){
        // The flag is cleared before notifying, so the adapter is notified at most once until
        // onPause sets it again.
        if (adapter != null && pendingNotify){
            pendingNotify = false;
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshData()
    {
        LogUtil.debug("CYZS LIST ACTIVITY startGetData, this = " + this.getClass().getName());
        // Paging is reset before requestData, so the request starts from page 1.
        isRefreshing = true;
        pageIndex = 1;
        requestData();
    }

    /**
     * 刷新adapter
     */
    protected void notifyAdapter()
    {
        if (null != adapter)
        {
            adapter.notifyDataSetChanged();
        }
    }

    protected ResultCallback createCallback(final BaseDataLoader loader){
        // Uses autoLoad false and no ListLoadCallback.
        return createCallback(loader, false);
    }

    /**
     * 创建一个callback
     * */
    protected ResultCallback createCallback(final BaseDataLoader loader, final boolean autoLoad)
    {
        return createCallback(loader, autoLoad, null);
    }

    protected ResultCallback createCallback(final BaseDataLoader loader, final boolean autoLoad, final ListLoadCallback callback)
    {
        return new SwipeListDataCallback(this, loader, callback, autoLoad);
    }


    /**
     * 显示好数据
     */
    protected void onDataLoaded(DataMessage dataMsg, BaseDataLoader loader, ListLoadCallback callback, boolean autoLoad)
    {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + dataMsg);
        // Drops queued handler messages with what 1 before changing the view.
        AppContext.getAppHandler().removeMessages(1);
        // The error view and toast appear only when the loader has no rows. With rows already
        // loaded, an error is treated like success. An empty message text falls back to
        // click_to_retry.
        if (dataMsg.isError() && loader.dataList.isEmpty())
        {
            String errorMsg = dataMsg.msg;
            if (TextUtils.isEmpty(errorMsg))
            {
                ImageLoadUtils.showResToast(R.string.click_to_retry);
            } else
            {
                ImageLoadUtils.showToast(errorMsg);
            }

            setViewState(1);
        }else{
            // With a ListLoadCallback present, no state is set on success; the callback receives
            // onResult below instead.
            if (callback == null){
                setViewState(0);
            }
        }

        // Loading restarts only if autoLoad is true, the message is normal and the loader needs
        // refresh. For example, with all three true the indicator is set refreshing, page 1 is
        // requested again and SwipeListRefreshRunnable is posted after 3000 ms. With autoLoad
        // false, complete is true and onRefreshComplete runs.
        boolean complete = !(autoLoad && dataMsg.isNormal() && loader.needRefresh());
        if (!complete){
            pullRefreshList.setRefreshing();
            refresh();

            pullRefreshList.postDelayed(new SwipeListRefreshRunnable(this), 3 * 1000);
        }else{
            completeRefresh();
        }

        // The adapter is notified after every result, errors included.
        notifyAdapter();

        setEmptyResult(dataMsg.isEmptyResult());

        if (callback != null){
            callback.onResult(dataMsg.isEmpty());
        }

        // Cleared by the first result of any kind.
        firstLoad = false;
    }

    protected void completeRefresh(){
        pullRefreshList.onRefreshComplete();
    }

    private void setLoadingVisible(boolean visible){
        // If bottomLayout was not found, neither the visibility nor the hook changes.
        if (bottomLayout != null){
            bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            onLoadingVisibilityChanged(visible);
        }
    }

    public void onSecondLoad(){

    }

    protected void onListAttached(ListView lv){

    }

    protected void onListReady(ListView lv) {

    }

    protected DebouncedClickListener getRetryClickListener() {
        return null;
    }

    protected void onLoadingVisibilityChanged(boolean visible){

    }

    protected void onLoadingLayoutReady(RelativeLayout loadingLayout){

    }
    protected void onTitleLayoutReady(RelativeLayout layout){

    }
    protected void onEmptyLayoutReady(RelativeLayout layout){

    }

    protected RectCallback getSizeCallback(){
        return null;
    }

    protected void setTopButtonVisible(boolean visible){
        topButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPreDestroy() {
        // Resource 0 clears the top button's image.
        topButton.setImageResource(0);
    }

    protected boolean isRefreshEnabled(){
        return true;
    }

}
