/*
 * A forum home tab page that shows a pull-to-refresh vertical list of threads and banners.
 * createContentView builds the views and wires the refresh, scroll, retry and item-click
 * listeners, each of which is handed this fragment. initAdapter then creates a ForumHomeLoader and
 * gives its dataList and banners to the adapter, and loadData and the loader fill those lists
 * before the adapter is notified. The first load runs from onVisible or onReload and prefers items
 * and adverts cached in the parent fragment. The refreshing and loading flags stop a load-more
 * from starting while another request is running, and onOffsetChanged allows pulling only while
 * the app bar is fully expanded.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.bean.forumhome.ForumHomeItemBean;
import com.dralalio.app.android.data.ForumHomeLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.List;

/**
 * 论坛首页tab列表项页
 */
public class ForumHomeListFragment extends BaseWithViewPagerFragment implements AppBarLayout.OnOffsetChangedListener {

    int pendingPos = 0;
    private CYZSRecyclerView recyclerView;
    PullToRefreshRecyclerView refreshLayout;
    ForumHomeLoader listData;
    ForumHomeAdapter adapter;

    //标记是否加载过
    private boolean dataLoaded = false;

    private String tabId;
    int pageIndex;
    private int tabType;
    private int tabIndex;//表示本fragment是第几个page

    private int initPagePos = -1;
    int topOffset;
    View emptyView;
    View loadingView;
    ForumHomeFragment parentFragment;
    boolean refreshing;//标识是否正在刷新
    boolean loading;//标识是否正在加载更多

    /**
     * The four keys written here must match the keys onCreate reads; a fragment built without
     * newInstance keeps the field defaults, including initPagePos -1.
     */
    public static ForumHomeListFragment newInstance(String tabId, int type, int index, int initPagePos) {
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        args.putInt("type", type);
        args.putInt("index", index);
        args.putInt("initPagePos", initPagePos);
        ForumHomeListFragment fragment = new ForumHomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getString("tabId");
            tabType = args.getInt("type");
            tabIndex = args.getInt("index");
            // The -1 default means no start page was requested, so the first loadData call will
            // load.
            initPagePos = args.getInt("initPagePos", -1);
        }

    }

    @Override
    protected void onReload() {
        loadData();
    }

    @Override
    protected void onVisible() {
        loadData();
    }

    public void setParentFragment(ForumHomeFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * 滚动到顶部
     */
    public void onDone() {
        recyclerView.scrollToPosition(0);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    private void initAdapter() {
        // listData is created here, so loadData, loadMore and refresh all rely on
        // createContentView having run first.
        listData = new ForumHomeLoader(activity, tabType, tabId);

        adapter = new ForumHomeAdapter(activity, listData.dataList, listData.banners, tabId);
        // Any non-zero tabType turns highlighting on.
        adapter.setHighlighted(tabType != 0);
        adapter.setItemClickListener(new ForumHomeListCallback(this));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.forum_home_list_fragment, parent, false);
        refreshLayout = (PullToRefreshRecyclerView) rootView.findViewById(R.id.ptrFrame);
        recyclerView = (CYZSRecyclerView) refreshLayout.getRefreshableView();
        emptyView = rootView.findViewById(R.id.error);
        loadingView = rootView.findViewById(R.id.loading);
        rootView.findViewById(R.id.action_retry).setOnClickListener(new ForumRetryClickListener(this));

        initViews();
        return rootView;
    }

    private void initViews() {
        // Only the top pull is enabled; loading more comes from the scroll listener calling
        // onLoadMore.
        refreshLayout.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        refreshLayout.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshLayout.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshLayout.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        refreshLayout.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        refreshLayout.setOnRefreshListener(new ForumHomeRefreshListener(this));

        recyclerView.createLinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setClipToPadding(false);

        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new ForumHomeScrollListener(this));

        // Runs last because initAdapter needs recyclerView, which was assigned above, to attach
        // the adapter.
        initAdapter();
    }

    /**
     * Runs from both onVisible and onReload, but loads at most once, because dataLoaded stays true
     * afterwards. If a start page was requested and it is a different tab, the first call only
     * clears initPagePos. For example, with initPagePos 2 and tabIndex 0, nothing loads until the
     * next onVisible or onReload.
     */
    private void loadData() {
        if (!dataLoaded) {
            if (initPagePos != -1 && initPagePos != tabIndex) {
                //若尚未指定tabIndex,或指定的tabIndex不等于当前tabIndex,数据不初始化,移除此变量
                // 执行此逻辑后,其后的加载便不受此影响..
                initPagePos = -1;
            } else {
                // dataLoaded is set before any data arrives, so a later onVisible while this
                // request is still running does not start a second one.
                dataLoaded = true;
                refreshing = true;
                loading = false;
                //显示加载中动画
                activity.showLoadingDelayed(true);
                //首先尝试从内存加载
                if (parentFragment != null) {
                    List<ForumHomeItemBean> list = parentFragment.getItems(tabId);
                    List<Advert> advertList = parentFragment.getAdverts(tabType);
                    // With cached items, they are appended and the banners are replaced only if
                    // cached adverts exist. With no items but adverts, only the banners are shown.
                    // Only when both are empty does the request below go out.
                    if (list != null && !list.isEmpty()) {
                        listData.dataList.addAll(list);
                        if (advertList != null && !advertList.isEmpty()) {
                            listData.banners.clear();
                            listData.banners.addAll(advertList);
                        }
                        bindLoadedData();
                        return;
                    } else if (advertList != null && !advertList.isEmpty()) {

                        listData.banners.clear();
                        listData.banners.addAll(advertList);
                        bindLoadedData();
                        return;

                    }
                }
                // false marks this as a first-page load rather than load-more for the callback.
                listData.load(createDataCallback(false));

            }
        }
    }

    /**
     * Called only from inside loadData's parentFragment null check, which getPageNumber depends
     * on. A stored page number below 1 is raised to 1, so a stored 0 gives currentPage 1.
     */
    private void bindLoadedData() {
        refreshing = false;
        loading = false;
        int pageNum = parentFragment.getPageNumber(tabId);
        if (pageNum < 1) pageNum = 1;
        listData.currentPage = pageNum;
        activity.hideLoading();
        adapter.notifyDataSetChanged();
    }

    public List<ForumHomeItemBean> getThreadList() {
        return listData.dataList;
    }

    public List<Advert> getAdvertList() {
        return listData.banners;
    }

    public int getDataCount() {
        return listData.getDataSize();
    }

    public String getTabId() {
        return tabId;
    }

    public int getTabType() {
        return this.tabType;
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // While either flag is set, a scroll-to-bottom is ignored. Setting refreshing here also
        // blocks further load-more calls until the callback clears it.
        if (!refreshing && !loading) {
            refreshing = true;
            listData.loadMore(createDataCallback(true));
        }
    }

    /**
     * Unlike loadMore, this is not gated by the flags; it clears loading and restarts from the
     * first page.
     */
    public void refresh(boolean showLoading) {
        if (showLoading) {
            activity.showLoadingDelayed(true);
        }
        //滚动到顶部并发送刷新请求
        recyclerView.scrollToPosition(0);
        refreshing = true;
        loading = false;
        listData.refresh(createDataCallback(false));
    }

    /**
     * 监听到滚动到底,请求加载更多
     */
    public void onLoadMore() {
        loadMore();
    }

    private ResultCallback createDataCallback(boolean isLoadMore) {
        return new ForumHomeDataCallback(this, isLoadMore);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int offset = Math.abs(verticalOffset);
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses. An
        // offset of -1 keeps pulling enabled, while -40 disables it so the refresh gesture does
        // not fight the collapsing header.
        refreshLayout.setPullToRefreshEnabled(offset <= 1);
    }
}
