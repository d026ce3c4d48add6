/*
 * Fragment that shows the follow feed in a pull-to-refresh RecyclerView backed by a FollowLoader.
 * The first resume loads once. Later resumes refresh when the stored time is over 30 minutes old
 * or hasMore is set. Pull-down, the retry button and scrolling near the end start refresh or
 * next-page requests. Each request sets loading and goes through a FollowDataCallback, whose
 * UI-thread task clears loading again. A local receiver for two follow actions is registered in
 * onActivityCreated and unregistered in onDestroy.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.FollowLoader;
import com.dralalio.app.android.listener.OnTabChangeListener;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.main.FollowAdapter;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.ArrayList;

/**
 * 关注列表Fragment
 */
public class FollowSuitFragment extends BaseFragment {
    /**
     * While true, loadNextPage sends no request.
     */
    boolean loading;
    /**
     * Stop flag for paging: when true, loadNextPage requests nothing. FollowDataUpdateTask sets
     * it, and every first load or refresh clears it.
     */
    boolean hasMoreData;
    /**
     * Set after the first load or refresh result. The "already latest" toast appears only when it
     * is already true.
     */
    public boolean loaded;
    /**
     * Cleared on each load or refresh. If it is true at a later resume, it forces a refresh even
     * when the data is not stale.
     */
    public boolean hasMore;
    /**
     * Card ids from the previous first load or refresh, used to detect that nothing new arrived.
     */
    public ArrayList<String> cardIds;
    int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Written by the scroll listener on every scroll and read when scrolling stops.
     */
    int lastVisiblePosition;
    int firstVisiblePosition;

    private BroadcastReceiver receiver = new FollowSuitReceiver(this);
    FollowLoader dataSource;
    FollowAdapter adapter;
    PullToRefreshRecyclerView refreshView;
    private CYZSRecyclerView recyclerView;
    OnTabChangeListener positionListener;

    View requestBadLayout;
    View emptyLayout;
    private boolean firstLoadDone;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cyzs_follow_user");
        filter.addAction("cyzs_follow_content");
        BroadcastSender.getLocalBroadcastManager().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An IllegalArgumentException from unregistering is caught and only printed, so
        // destruction continues.
        try {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!firstLoadDone) {
            loadFollowData();
            firstLoadDone = true;
        } else if (isDataStale() || hasMore) {
            loaded = false;
            refresh(true);
        }
    }

    /**
     * 初始化数据源
     */
    private void initAdapter() {
        cardIds = new ArrayList<>();
        dataSource = new FollowLoader(activity);
        dataSource.setPreferenceName(getCacheKey());
        adapter = new FollowAdapter<>(dataSource.dataList, activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.follow_suit_list_lay, container, false);
        refreshView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler);
        recyclerView = (CYZSRecyclerView) refreshView.getRefreshableView();
        requestBadLayout = view.findViewById(R.id.request_bad_lay);
        emptyLayout = view.findViewById(R.id.follow_empty_lay);
        view.findViewById(R.id.reload).setOnClickListener(new ReloadClickListener(this));
        view.findViewById(R.id.button).setOnClickListener(new BrandsEntryClickListener(this));
        setupRefresh();
        return view;
    }

    private void setupRefresh() {
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        refreshView.getLoadingLayoutProxy().a(AppContext.typeface);
        refreshView.setOnRefreshListener(new FollowSuitRefreshListener(this));
        recyclerView.setLinearLayout(LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new FollowSuitScrollListener(this));
        // Must run after recyclerView is assigned in createView, because initAdapter attaches the
        // adapter to it.
        initAdapter();
    }

    /**
     * 加载Feed流数据
     */
    private void loadFollowData() {
        loading = true;
        hasMoreData = false;
        hasMore = false;
        // When online, the first load calls refreshPage behind a delayed loading indicator. When
        // offline, it calls loadPage with no indicator.
        if (AppContext.isNetworkAvailable()) {
            activity.showLoadingDelayed(true);
            dataSource.refreshPage(createCallback(false));
        } else {
            dataSource.loadPage(createCallback(false));
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // Skips the request while another one is in flight or after the stop flag was set.
        if (loading || hasMoreData) {
            return;
        }
        loading = true;
        dataSource.loadMorePage(createCallback(true));
    }

    /**
     * 刷新
     */
    public void refresh(boolean isShowLoading) {
        if (isShowLoading) {
            activity.showLoadingDelayed(true);
        }
        recyclerView.scrollToPosition(0);
        loading = true;
        hasMoreData = false;
        hasMore = false;
        dataSource.refreshPage(createCallback(false));
    }

    /**
     * 滚动到列表底部时加载下一页
     */
    public void onStateStart() {
        loadNextPage();
    }

    /**
     * 判断数据是否过期
     *
     * @return true, 过期, false, 没有过期
     */
    public boolean isDataStale() {
        // Stale means more than 1,800,000 ms, which is 30 minutes.
        return System.currentTimeMillis() - lastRefreshTime() > 30 * 60 * 1000;
    }

    /**
     * 获取上次更新时间
     *
     * @return 上次更新时间
     */
    private long lastRefreshTime() {
        long last = PrefsUtils.getLong(getCacheKey());
        // A missing stored time (0) is replaced with now, so the data counts as fresh.
        if (0 == last) {
            last = System.currentTimeMillis();
        }
        return last;
    }

    /**
     * 获取缓存Key
     */
    private String getCacheKey() {
        // The same key names the loader's preferences and the stored refresh time.
        return "DPHotWaterFall_" + "关注";
    }

    /**
     * 数据加载回调
     */
    private DataCallback createCallback(boolean isLoadMore) {
        // isLoadMore becomes FollowDataCallback.fromRefresh, so true marks next-page results.
        return new FollowDataCallback(this, isLoadMore);
    }

    public static FollowSuitFragment newInstance() {
        return new FollowSuitFragment();
    }
}
