/*
 * Provides a base fragment for a pull-to-refresh swipe list with header, footer, empty and retry
 * views. It is driven by the fragment lifecycle rather than pager visibility. onActivityCreated
 * builds the views. onStart makes the first page request the first time, showing the loading
 * state, and on later starts only calls the onDataRefreshed hook. onResume reloads page 1 when the
 * stored refresh time is over 30 minutes old. Here onDone only reports whether the adapter is null
 * or empty, and the error state uses it to decide whether to replace the list.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshSwipeList;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;

/**
 * 下拉刷新Fragment基类
 *
 */
public abstract class BaseSwipeListFragment extends BaseFragment {

    public AbstractListAdapter adapter;
    protected PullToRefreshSwipeList swipeListView;
    protected ImageView scrollTopButton;
    protected RelativeLayout headerLayout;
    protected RelativeLayout errorLayout;
    protected View emptyView;
    protected RelativeLayout footerLayout;
    protected boolean needFirstLoad = true;
    protected int pageIndex = 1;
    /**
     * Last value passed to refreshViewByType: 0 normal, 1 error, 2 loading, 3 normal with the
     * no-more-data footer.
     */
    protected int loadState = 0;
    protected boolean paused = false;
    /**
     * In the loading state, true hides the list; false keeps it visible and hides the bottom
     * layout.
     */
    protected boolean hideListWhileLoading = true;
    protected boolean pullEnabled = false;
    protected AbsListView.OnScrollListener scrollListener = new SwipeListScrollListener(this);
    protected boolean firstDataPending = true;
    private View footerView;
    /**
     * Set only by startGetData, so onStart requests the first page once per fragment instance.
     */
    private boolean hasInitialized = false;
    private boolean needRefreshHead = true;
    /**
     * When false, refreshViewByType leaves the activity's loading indicator untouched.
     */
    private boolean showLoadingAnim = true;
    private boolean stateChangeAnim = false;
    private TextView hintText;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_base_swipe_list, container, false);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug("CYZS LIST FRAGMENT onActivityCreated！frag = " + getClass().getName());
        initViews();
    }

    //当前所有头部已经创建完毕
    protected abstract void initCustomViews();

    protected abstract void requestFirstPage();

    protected abstract void onRetryLoad();

    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    protected abstract void initHeaderLayout(RelativeLayout layoutViewHead);

    /**
     * Has no side effects: it returns true when there is no adapter or its data is empty.
     */
    public boolean onDone() {
        return adapter == null || adapter.isDataEmpty();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("CYZS LIST FRAGMENT onStart, frag = " + getClass().getName());
        // Views exist by now because onActivityCreated runs before onStart in the fragment
        // lifecycle.
        if (!hasInitialized) {
            LogUtil.debug("CYZS LIST FRAGMENT 第一次获取数据！this = " + getClass().getName());
            refreshViewByType(2);
            startGetData();
        } else {
            LogUtil.debug("CYZS LIST FRAGMENT 第二次更新界面！this = " + getClass().getName() + ", needRefreshHead = " + needRefreshHead);
            onDataRefreshed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("CYZS LIST FRAGMENT onResume, frag = " + getClass().getName() + ", needRefreshHead = " + needRefreshHead);
        paused = false;
        // Runs on every resume, the first included. With no stored time, getLastRefreshTime
        // returns now, the difference is about 0 and nothing reloads. A stored time 31 minutes old
        // gives 1,860,000 ms, which exceeds 1,800,000 and reloads.
        if (System.currentTimeMillis() - getLastRefreshTime() > 1000 * 60 * 30) {// 如果上次刷新时间是30分钟以前的
            LogUtil.debug("CYZS list fragment 30分钟自动下拉刷新! ");
            loadFirstPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("CYZS LIST FRAGMENT onPause, frag = " + getClass().getName());
        paused = true;
        needRefreshHead = true;
        // Removes pending handler messages with what == 1.
        AppContext.getAppHandler().removeMessages(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug("CYZS LIST onStop in Fragment, frag = " + getClass().getName());
    }

    protected long getLastRefreshTime() {
        // A stored 0 is treated as the current time; subclasses choose the key through
        // getCacheKey.
        long time = PrefsUtils.getLong(getCacheKey());
        if (0 == time)
            return System.currentTimeMillis(); // 如果没有上次刷新时间，则返回当前时间
        return time;
    }

    protected String getCacheKey() {
        return "";
    }

    protected void initViews() {

        swipeListView = (PullToRefreshSwipeList) contentView.findViewById(R.id.common_list_view);
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.view_header);
        errorLayout = (RelativeLayout) contentView.findViewById(R.id.layout_error);
        emptyView = contentView.findViewById(R.id.layout_empty);
        scrollTopButton = (ImageView) contentView.findViewById(R.id.scroll_top);

        // The header is built only once, even if the views are set up again.
        if (headerLayout.getChildCount() == 0) {
            initHeaderLayout(headerLayout);
        }
        footerLayout = (RelativeLayout) contentView.findViewById(R.id.view_more_button);

        onLayoutReady(footerLayout);

        if (hintText == null) {
            hintText = (TextView) contentView.findViewById(R.id.layout_hint).findViewById(R.id.txt_hint);
        }

        // The footer is added once, before the adapter is set, and starts hidden; only state 3
        // shows it.
        if (footerView == null) {
            View footerContainer = layoutInflater.inflate(R.layout
                    .view_none_goods, null);
            footerView = footerContainer.findViewById(R.id
                    .lay_visible);
            footerView.setVisibility(View.GONE);
            swipeListView.getRefreshableView().addFooterView(footerContainer);
        }

        onListViewCreated(swipeListView.getRefreshableView());
        onListViewReady(swipeListView.getRefreshableView());

        swipeListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        swipeListView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        swipeListView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");

        swipeListView.setClickable(true);
        swipeListView.setOnRefreshListener(new SwipeListRefreshListener(this));
        swipeListView.setMode(getRefreshMode());
        swipeListView.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        swipeListView.setOnScrollListener(getScrollListener());
        swipeListView.setOnItemClickListener(new SwipeListItemClickListener(this));
        scrollTopButton.setOnClickListener(new SwipeListScrollToTopListener(this));
        // Runs after the header exists and before the adapter check, so a subclass can create the
        // adapter here.
        initCustomViews();
        if (adapter != null) swipeListView.getRefreshableView().setAdapter(adapter);
        emptyView.findViewById(R.id.txt_retry).setOnClickListener(new SwipeListRetryListener(this));
    }

    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    protected AbsListView.OnScrollListener getScrollListener() {
        return null;
    }

    public void loadFirstPage() {
        pageIndex = 1;
        requestFirstPage();
    }

    public void retryLoad() {
        onRetryLoad();
    }

    // 更新界面
    protected void refreshViewByType(int layType) {
        // Error replaces the list with the empty view only when onDone reports no data. Normal
        // shows the bottom layout exactly when the adapter is empty. Loading is skipped if already
        // loading. State 3 shows the no-more-data footer only when there are items. Every value,
        // handled or not, is stored in loadState.
        switch (layType) {
            case 1: // error
                if (showLoadingAnim) activity.hideLoading();
                if (onDone()) {
                    emptyView.setVisibility(View.VISIBLE);
                    swipeListView.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                    setEmptyVisible(false);
                }
                break;
            case 0: // normal
                if (showLoadingAnim) activity.hideLoading();
                emptyView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                swipeListView.setVisibility(View.VISIBLE);

                LogUtil.debug("---> now refreshViewByType LAY_TYPE_NORMAL ");
                if (adapter != null) {
                    LogUtil.debug("---> mAdapter is not null ");
                    boolean isEmpty = adapter.isDataEmpty();
                    LogUtil.debug("---> mAdapter isEmpty = " + isEmpty);
                    setEmptyVisible(isEmpty);
                }
                break;
            case 2: // loading
                if (loadState != 2) {
                    if (showLoadingAnim) activity.showLoading();
                    LogUtil.debug("now refreshViewByType Loading");
                    footerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    if (hideListWhileLoading) swipeListView.setVisibility(View.GONE);
                    else {
                        swipeListView.setVisibility(View.VISIBLE);
                        setEmptyVisible(false);
                    }
                }
                break;
            case 3: // normal, with the no-more-data footer
                if (showLoadingAnim) activity.hideLoading();
                emptyView.setVisibility(View.GONE);
                swipeListView.setVisibility(View.VISIBLE);
                footerView.setVisibility(View.GONE);
                if (adapter != null) {
                    boolean isEmpty = adapter.isDataEmpty();
                    setEmptyVisible(isEmpty);
                    footerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                }
                break;
        }

        loadState = layType;
    }

    /**
     * True shows footerLayout; false hides it.
     */
    private void setEmptyVisible(boolean isEmpty) {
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
        LogUtil.debug("CYZS LIST FRAGMENT startGetData, frag = " + getClass().getName() + ", hasInitialized = " + hasInitialized);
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

    /**
     * Called from onStart on every start after the first.
     */
    public void onDataRefreshed() {
        //子类实现
    }

    protected void onListViewReady(ListView listView) {
    }

    protected void onListViewCreated(ListView listView) {

    }

    protected void onLayoutReady(RelativeLayout header) {

    }

    /**
     * Sets visibility unconditionally, even when it is unchanged.
     */
    protected void setScrollTopVisible(boolean b) {
        scrollTopButton.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyCleanup() {
        // Drops the button's image when the fragment is cleaned up.
        scrollTopButton.setImageResource(0);
    }

}
