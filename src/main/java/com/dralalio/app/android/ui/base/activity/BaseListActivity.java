/*
 * Drives a pull-to-refresh list screen. onCreate inflates activity_base_pulllist, and initView
 * binds the views, installs listeners and lets the subclass set the adapter. onStart shows the
 * loading state and calls refreshData, which resets paging and calls the subclass's requestData.
 * onDataLoaded takes a DataMessage together with the loader, autoLoad flag and optional
 * ListLoadCallback that createCallback hands to ListDataCallback; it picks a view state through
 * setViewState, ends or restarts the pull refresh and notifies the adapter. The flags paused and
 * pendingNotify put off adapter notification across pause and resume, and onResume refreshes again
 * once the stored refresh time is more than thirty minutes old.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.IndexListener;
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
public abstract class BaseListActivity extends BaseActivity
{

    /**
     * 下拉刷新ListView
     */
    public PullToRefreshListView pullRefreshList;

    /**
     * 整个数据显示层
     */
    public com.dralalio.app.android.ui.adapter.base.AbstractListAdapter adapter;

    /**
     * refreshData sets these to true and 1 before requestData runs, so a subclass request sees a
     * first-page refresh; nothing in this class advances pageIndex.
     */
    protected boolean isRefreshing = true;
    protected int pageIndex = 1;

    /**
     * Last state applied by setViewState. Case 2 compares against it, so asking for loading twice
     * does not redo the view changes. Case 5 and unknown values leave it unchanged.
     */
    protected int currentStatus = 0;

    /**
     * 列表拥有的头
     */
    protected RelativeLayout titleLayout;
    /**
     * 列表拥有的底部LOADING FOOTER
     */
    protected RelativeLayout loadingLayout;
    /**
     * 列表拥有的空白状态显示
     */
    protected RelativeLayout emptyLayout;
    /**
     * 列表拥有的无网络状态显示
     */
    protected RelativeLayout networkErrorLayout;
    /**
     * 头
     */
    protected RelativeLayout headerLayout;
    /**
     * 错误提示
     */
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
    TextView footerText;

    /**
     * 列表底部的加载更多视图
     */
    private View footerView;

    /**
     * MERGE数据任务是否完成
     */
    private boolean hasLoaded = false;

    /**
     * Starts true, so the first onStart or onResume that has an adapter notifies it once. onPause
     * sets it again and notifyIfPending clears it.
     */
    private boolean pendingNotify = true;
    //是否已经完全停止
    protected boolean paused = false;

    /**
     * Hidden by setViewState(5) or through setTopButtonVisible; its image is cleared in
     * onPreDestroy.
     */
    protected ImageView topButton;


    /**
     * 是否存在空结果
     */
    public boolean emptyResult = false;

    /**
     * 首次加载
     */
    public boolean firstLoad = true;

    protected AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);

    public void setEmptyResult(boolean emptyResult) {
        this.emptyResult = emptyResult;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LogUtil.debug("CYZS LIST ACTIVITY onCreate！this = " + this.getClass().getName());
        // initView looks up views from this layout, so setContentView must run first.
        setContentView(R.layout.activity_base_pulllist);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("CYZS LIST ACTIVITY onStart, this = " + this.getClass().getName());
        // On a restart with an adapter that already holds data, the adapter is only notified.
        // Otherwise, including when the adapter is missing or empty, the loading state is shown
        // and page 1 is requested again.
        if (shouldAutoLoad()){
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

        // 1800000 ms is 30 minutes. For example, a stored time 31 minutes ago gives 1860000 >
        // 1800000 and triggers refresh. When the stored value is 0, getLastRefreshTime returns
        // now, so the difference is about 0 and nothing happens.
        if (System.currentTimeMillis() - getLastRefreshTime() > 1800000L) {
            LogUtil.debug("CYZS list ACTIVITY 30分钟自动下拉刷新! ");
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("CYZS LIST ACTIVITY onPause, this = " + this.getClass().getName());
        // Forces one notifyDataSetChanged on the next onStart or onResume. It also cancels
        // messages with what 1 queued on the shared app handler; onDataLoaded cancels the same
        // messages.
        paused = true;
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

        // A stored 0 is replaced with the current time, so onResume sees no elapsed time and does
        // not refresh.
        if (0 == lastTime)
        {
            lastTime = System.currentTimeMillis();
        }

        return lastTime;
    }

    /**
     * Override to name the preference key that getLastRefreshTime reads.
     */
    protected String getRefreshKey() {
        return "";
    }

    protected abstract void initAdapter();

    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    protected void initView()
    {
        // bindViews must run first, because every hook and listener below uses the fields it
        // fills.
        bindViews();

        onLoadingLayoutReady(loadingLayout);
        onTitleLayoutReady(titleLayout);
        onEmptyLayoutReady(emptyLayout);
        onNetworkLayoutReady(networkErrorLayout);
        // getSizeCallback and getRetryClickListener return null by default, so both are installed
        // as null unless overridden.
        resizeLayout.setSizeChangedListener(getSizeCallback());
        retryView.setOnClickListener(getRetryClickListener());

        if (footerText == null) {
            // The footer label comes from the loading_bar view in the activity layout, not from
            // the inflated list footer.
            footerText = (TextView) findViewById(R.id.loading_bar).findViewById(R.id.text_loading_more);
        }
        if (footerView == null){
            // The wrapper is added to the ListView before initAdapter and setAdapter run. Only the
            // inner view is kept and toggled by setViewState, so the wrapper itself always stays
            // in the list.
            View wrapper = layoutInflater.inflate(R.layout.layout_footer_view, null);
            footerView = wrapper.findViewById(R.id.header_footer_view);
            footerView.setVisibility(View.GONE);
            pullRefreshList.getRefreshableView().addFooterView(wrapper);

        }


        // onListAttached runs before onListReady, and both receive the inner ListView.
        onListAttached(pullRefreshList.getRefreshableView());

        onListReady(pullRefreshList.getRefreshableView());

        pullRefreshList.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        pullRefreshList.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        pullRefreshList.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        pullRefreshList.setClickable(true);
        pullRefreshList.setOnRefreshListener(new ListPullRefreshListener(this));
        // The default mode is DISABLED, so pull gestures do nothing until getPullMode is
        // overridden.
        pullRefreshList.setMode(getPullMode());
        pullRefreshList.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        pullRefreshList.setOnScrollListener(getScrollListener());

        pullRefreshList.setOnItemClickListener(new ListItemClickListener(this));
        topButton.setOnClickListener(new ListStackToggleClickListener(this));
        // initAdapter is expected to assign adapter. If it stays null, the list gets no adapter,
        // setViewState never shows the error view or footer, and loadingLayout stays hidden.
        initAdapter();

        if (adapter != null)
        {
            pullRefreshList.getRefreshableView().setAdapter(adapter);
        }
        // Clicks on the inner normal_error_view of the error view, not on the error view as a
        // whole.
        errorView.findViewById(R.id.normal_error_view).setOnClickListener(new ListRetryClickListener(this));
    }

    protected PullToRefreshBase.Mode getPullMode(){
        return PullToRefreshBase.Mode.DISABLED;
    }

    public boolean isRefreshEnabled(){
        return true;
    }

    protected void onListReady(ListView lv) {

    }

    protected void onListAttached(ListView lv){

    }

    protected DebouncedClickListener getRetryClickListener() {
        return null;
    }

    protected void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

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

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        titleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty_layout);
        networkErrorLayout = (RelativeLayout) findViewById(R.id.rl_network_error_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header_layout);
        errorView = findViewById(R.id.network_error_view);
        retryView = findViewById(R.id.rl_retry_layout);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading_layout);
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

    public IndexListener createIndexListener()
    {
        // The fully qualified name picks the ListLoadCallback from this activity package instead
        // of the imported fragment one.
        return new com.dralalio.app.android.ui.base.activity.ListLoadCallback(this);
    }

    protected void postStatus(final int status){
        // Posts ShowUpdateCountTask to the UI thread, so this may be called from any thread.
        runOnUiThread(new ShowUpdateCountTask(this, status));
    }

    /**
     * 设置view的状态，包括错误界面，数据正常，加载更多.数据为空<br/>
     * 设置显示的时候，同时也需要设置{@link #currentStatus}
     */
    public void setViewState(final int listStatus)
    {
        switch (listStatus)
        {
            //显示数据
            case 0:
                // Shows the list. loadingLayout is made visible only when an adapter exists and
                // its data is empty.
                hideLoading();
                errorView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                pullRefreshList.setVisibility(View.VISIBLE);
                setLoadingVisible(adapter != null && adapter.isDataEmpty());
                currentStatus = listStatus;
                break;

            //加载中
            case 2:
                // A repeated loading request is ignored, so showLoading is not called twice. The
                // list, footer, error view and loadingLayout are all hidden while loading.
                if (currentStatus != 2){
                    showLoading();
                    footerView.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    pullRefreshList.setVisibility(View.GONE);
                    setLoadingVisible(false);
                    currentStatus = listStatus;
                }
                break;

            case 1:
                // The error view replaces the list only when the adapter holds no data. If rows
                // are present, only the loading indicator goes away and the rows stay visible.
                hideLoading();
                if (null != adapter && adapter.isDataEmpty())
                {
                    errorView.setVisibility(View.VISIBLE);
                    pullRefreshList.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                    setLoadingVisible(false);
                }
                currentStatus = listStatus;
                break;
            case 3:
                // Shows the list. With an adapter set, it shows the footer when data exists or
                // loadingLayout when the data is empty. setLoadingVisible can run twice here, so
                // onLoadingVisibilityChanged can fire twice.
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

                currentStatus = listStatus;
                break;

            case 5:

                // Hides every part, including the top button, and leaves currentStatus unchanged,
                // unlike the other cases.
                hideLoading();
                loadingLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                pullRefreshList.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                setTopButtonVisible(false);


                break;


            default:

                break;
        }
    }

    private void notifyIfPending(){
        // Clears the flag before notifying, so the adapter is notified at most once until onPause
        // sets the flag again.
        if (adapter != null && pendingNotify){
            pendingNotify = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 从第一页重新请求数据
     */
    public void refreshData()
    {
        LogUtil.debug("CYZS LIST ACTIVITY startGetData, this = " + this.getClass().getName());
        // Paging is reset before requestData, so the subclass request starts from page 1.
        isRefreshing = true;
        pageIndex = 1;
        requestData();
    }

    /**
     * 刷新adapter
     */
    protected void refreshAdapter()
    {
        if (null != adapter)
        {
            adapter.notifyDataSetChanged();
        }
    }

    public ResultCallback createCallback(final BaseDataLoader loader){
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

    /**
     * Create Callback
     * @param loader
     * @param autoLoad 是否打开自动加载
     * @param listLoadCallback 加载完成回调
     */
    protected ResultCallback createCallback(final BaseDataLoader loader, final boolean autoLoad, final ListLoadCallback listLoadCallback)
    {
        return new ListDataCallback(this, loader, listLoadCallback, autoLoad);
    }


    /**
     * 显示好数据
     */
    protected void onDataLoaded(DataMessage dataMsg, BaseDataLoader loader, ListLoadCallback listLoadCallback, boolean autoLoad)
    {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + dataMsg);
        // Drops queued handler messages with what 1 before any view change.
        AppContext.getAppHandler().removeMessages(1);
        // The error branch runs only when the loader has no rows. An error that arrives with rows
        // already loaded is treated like success. An empty message text falls back to the
        // click_to_retry string.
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
            // When a listLoadCallback is given, no view state is set on success; the callback is
            // told the result through onResult below.
            if (listLoadCallback == null){
                setViewState(0);
            }
        }

        // Loading restarts only when all three hold: autoLoad, a normal message and a loader that
        // needs refresh. For example, autoLoad false gives complete = true and the pull indicator
        // closes. autoLoad true with a normal message and needRefresh true sets the indicator
        // refreshing, requests page 1 again and posts ListPullRefreshCompleteTask after 3000 ms.
        boolean complete = !(autoLoad && dataMsg.isNormal() && loader.needRefresh());
        if (!complete){
            pullRefreshList.setRefreshing();
            refresh();

            pullRefreshList.postDelayed(new ListPullRefreshCompleteTask(this), 3 * 1000);
        }else{
            completeRefresh();
        }

        // Runs on every result, errors included, after the view state has been chosen.
        refreshAdapter();

        setEmptyResult(dataMsg.isEmptyResult());

        if (listLoadCallback != null){
            listLoadCallback.onResult(dataMsg.isEmpty());
        }

        // Cleared by the first result of any kind.
        firstLoad = false;
    }

    public void completeRefresh(){
        pullRefreshList.onRefreshComplete();
    }

    private void setLoadingVisible(boolean visible){
        // If loadingLayout was not found, neither its visibility nor the hook is touched.
        if (loadingLayout != null){
            loadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            onLoadingVisibilityChanged(visible);
        }
    }

    public void onSecondLoad(){

    }

    protected void onLoadingVisibilityChanged(boolean visible){

    }

    protected void onLoadingLayoutReady(RelativeLayout loadingLayout){

    }
    protected void onTitleLayoutReady(RelativeLayout layout){

    }
    protected void onEmptyLayoutReady(RelativeLayout layout){

    }
    protected void onNetworkLayoutReady(RelativeLayout layout){

    }

    protected RectCallback getSizeCallback(){
        return null;
    }

    public void setTopButtonVisible(boolean visible){
        topButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPreDestroy() {
        // Resource 0 removes the top button's image.
        topButton.setImageResource(0);
    }

}
