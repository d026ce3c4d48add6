/*
 * Shows one tab of a brand street card in a RecyclerView, laid out and filled per layout type.
 * onActivityCreated reads the arguments, sets up the layout manager and scroll listener, then
 * builds a BrandStreetLoader for the tab's category and an adapter over its dataList. On the first
 * onStart it either restores items saved by cacheData or posts a refresh 500 ms later. The loading
 * and endReached flags gate loadNextPage, and all loads report back through a RefreshDataCallback
 * that knows whether it is a first page or a next page.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.data.BrandStreetLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.adapter.GoodsItemAdapter;
import com.dralalio.app.android.ui.adapter.GoodsListAdapter;
import com.dralalio.app.android.ui.adapter.GridGoodsAdapter;
import com.dralalio.app.android.ui.adapter.SearchGoodsAdapter;
import com.dralalio.app.android.ui.adapter.SuitCardAdapter;
import com.dralalio.app.android.ui.adapter.SuitGridAdapter;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.recycler.ItemDividerDecoration;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌街 RecyclerView Fragment
 */
public class BrandStreetRecyclerFragment extends BaseFragment {

    // 数据加载器
    BrandStreetLoader dataLoader;

    // 标识符
    private String cardId;

    // 类型
    private int type;
    /**
     * Tab id used as the loader category; defaults to "0".
     */
    private String tabId;

    // 列表 RecyclerView
    private CYZSRecyclerView recyclerView;

    // loading 与 endReached 都为 false 时才可以继续加载
    boolean loading;
    boolean endReached;

    // 空页面
    View emptyView;

    // 适配器
    AbstractRecyclerAdapter adapter;

    int[] columnHeights;
    int[] columnWidths;
    /** Last visible item position, kept by RecyclerScrollListener. */
    int itemCount;
    /** First visible item position, kept by RecyclerScrollListener. */
    int selectedIndex;
    /**
     * Copy of items saved by cacheData, used by the first onStart instead of a network load.
     */
    private List cachedItems;
    /**
     * Set on the first onStart so that later starts of the same instance neither reload nor
     * restore.
     */
    private boolean dataRequested;
    int offsetY = 0;
    PositionCallback listener;
    /**
     * Image ratio saved with cachedItems and given back to the loader on restore.
     */
    private CYZSImageRatio imageRatio;

    /**
     * 传参 将参数封装到Fragment里面去
     *
     * @param cardId
     * @param type
     * @return
     */
    public static BrandStreetRecyclerFragment newInstance(String cardId, int type, String tabId) {
        // The keys "cardId", "type" and "tabId" must match those readArguments reads.
        BrandStreetRecyclerFragment fragment = new BrandStreetRecyclerFragment();
        Bundle args = new Bundle();
        args.putString("cardId", cardId);
        args.putInt("type", type);
        args.putString("tabId", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 读取数据
        readArguments();
        // Arguments are read before the base call. The recycler and adapter setup after it use
        // recyclerView, which createContentView assigns, so the content view must already exist.
        super.onActivityCreated(savedInstanceState);
        // 初始化RecyclerView
        initRecycler();
        // 设置适配器
        setupAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-empty cache is restored at once; otherwise the first load is posted to the
        // RecyclerView with a 500 ms delay.
        if (!dataRequested) {
            // 如果已经有缓存的数据,则直接恢复缓存中的数据
            if (cachedItems != null && cachedItems.size() > 0) {
                restoreCachedData();
            } else {
                // 延迟加载数据
                recyclerView.postDelayed(new RefreshRunnable(this), 500L);
            }
            dataRequested = true;
        }
    }


    private void readArguments() {
        // Missing arguments give cardId "", type 0 and tabId "0".
        cardId = AndroidUtils.getStringOrDefault(getArguments(), "cardId", "");
        type = AndroidUtils.getIntOrDefault(getArguments(), "type", 0);
        tabId = AndroidUtils.getStringOrDefault(getArguments(), "tabId", "0");
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.viewpager_fragment_layout, container, false);
        recyclerView = (CYZSRecyclerView) contentView.findViewById(R.id.recyclerView);
        emptyView = contentView.findViewById(R.id.empty_layout);
        View retryBtn = contentView.findViewById(R.id.retry_button);
        // The retry button sits in the empty layout and gets its own listener holding this
        // fragment.
        retryBtn.setOnClickListener(new EmptyRetryListener(this));
        return contentView;
    }

    /**
     * 设置RecyclerView的布局策略及滚动监听
     */
    private void initRecycler() {
        configureLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
    }

    /**
     * 配置recyclerview的布局策略
     */
    private void configureLayoutManager() {
        // 获取内部距离
        int l = ScreenUtils.dpToPx(5.0F);
        // Types 3 and 5 use a two-column staggered grid, and types 2 and 4 a custom two-column
        // manager. Types 1, 6 and 8 use a vertical list. Type 3 adds a 5 dp item decoration, and
        // type 2 a 5 dp decoration on both sides that skips full-span items.
        switch (type) {
            case 3:
                recyclerView.setStaggeredGrid(2, 1);
                // 滚动性能设置
                recyclerView.setHasFixedSize(true);
                // 某个Item的间距
                recyclerView.addItemDecoration(new ItemDividerDecoration(recyclerView, null, null, ScreenUtils.dpToPx(5.0F), 0));
                break;
            case 4:
                recyclerView.setCustomLayoutManager(2, 1, false);
                // 设置父控件的内部间距
                recyclerView.setPadding(l, 0, l, 0);
                break;
            case 5:
                recyclerView.setStaggeredGrid(2, 1);
                recyclerView.setHasFixedSize(true);
                // 设置父控件的内部间距
                recyclerView.setPadding(l, 0, l, 0);
                break;
            case 8:
            case 6:
                recyclerView.createLinearLayoutManager(1, false);
                break;
            case 1:
                recyclerView.createLinearLayoutManager(1, false);
                break;
            case 2:
                recyclerView.setCustomLayoutManager(2, 1, false);
                // 为每个Item设置边距
                ItemDividerDecoration itemDecoration2 = new ItemDividerDecoration(recyclerView, null, null, ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(5.0F));
                itemDecoration2.setFullSpanIgnored(true);
                recyclerView.addItemDecoration(itemDecoration2);
                break;
        }
    }

    private void setupAdapter() {
        // A new loader is made on each call, with an extra true flag compared with the list
        // fragment, and is limited to this tab's category.
        dataLoader = new BrandStreetLoader((BaseActivity) getActivity(), cardId, type, true);
        dataLoader.setCategory(tabId);
        // Each type gets its own adapter over dataList and is tagged with the card id.
        switch (type) {
            case 1:
                adapter = new GoodsListAdapter(activity, dataLoader.dataList);
                ((GoodsListAdapter) adapter).setDetailType(27);
                ((GoodsListAdapter) adapter).setRefInfo(27, cardId);
                break;
            case 2:
                adapter = new SearchGoodsAdapter(activity, dataLoader.dataList);
                ((SearchGoodsAdapter) adapter).setImageRadius(27);
                ((SearchGoodsAdapter) adapter).setSortParams(27, cardId);
                break;
            case 3:
                adapter = new GoodsItemAdapter(activity, dataLoader.dataList, 0);
                ((GoodsItemAdapter) adapter).setDetailType(27);
                ((GoodsItemAdapter) adapter).setRefInfo(27, cardId);
                break;
            case 4:
                adapter = new GridGoodsAdapter(activity, dataLoader.dataList);
                ((GridGoodsAdapter) adapter).setSortType(27);
                ((GridGoodsAdapter) adapter).setSortParams(27, cardId);
                break;
            case 5:
                adapter = new SuitGridAdapter(activity, dataLoader.dataList);
                ((SuitGridAdapter) adapter).setDisplayMode(27);
                ((SuitGridAdapter) adapter).setSource(27, cardId);
                break;
            case 6:
                adapter = new SuitCardAdapter(activity, dataLoader.dataList);
                ((SuitCardAdapter) adapter).setDetailSourceId(27);
                ((SuitCardAdapter) adapter).setSource(27, cardId);
                ((SuitCardAdapter) adapter).setHighlightColor(getResources().getColor(R.color.bg_default));
                break;
        }

        // 设置适配器
        recyclerView.setAdapter(adapter);
    }


    /**
     * 这个是处理瀑布流里面的最大值
     *
     * @param array
     * @return
     */
    int findMax(int[] array) {
        int max = array[0];
        for (int val : array) {
            if (val > max) {
                max = val;
            }
        }
        return max;
    }

    int findMin(int[] array) {
        int min = array[0];
        for (int val : array) {
            if (val < min) {
                min = val;
            }
        }
        return min;
    }

    /**
     * 加载数据
     */
    final void refreshData() {

        // Shows the loading state and resets the paging flags before the first page. With a
        // network it refreshes, otherwise it calls load; both use a first-page callback.
        activity.showLoading();
        loading = true;
        endReached = false;
        // 加载第一页，无网络时不走刷新
        if (AppContext.isNetworkConnected()) {
            dataLoader.refresh(createCallback(false));
        } else {
            dataLoader.load(createCallback(false));
        }
    }

    /**
     * 加载下一页
     */
    public void onDone() {
        loadNextPage();
    }

    private void loadNextPage() {
        // A call made while a load is running or after the end is reached does nothing, so two
        // next-page loads never overlap.
        if (loading || endReached) {
            return;
        }
        loading = true;
        dataLoader.loadMore(createCallback(true));
    }


    public void resetAndReload() {
        // Unlike refreshData, this scrolls back to the top, shows no loading state and always
        // calls refresh, whatever the network state.
        recyclerView.scrollToPosition(0);
        loading = true;
        endReached = false;
        dataLoader.refresh(createCallback(false));
    }

    /**
     * 会在Runnable 刷新  或者加载下一页的时候进行回调
     *
     * @param isLoadNext
     * @return
     */
    private ResultCallback createCallback(boolean isLoadNext) {
        // isLoadNext tells the callback whether the result is a next page or a first page.
        return new RefreshDataCallback(this, isLoadNext);
    }

    /**
     * 应用宽高比
     */
    final void applyImageRatio() {
        // Only SearchGoodsAdapter, which type 2 uses, takes the loader's aspect ratio.
        if (adapter instanceof SearchGoodsAdapter) {
            ((SearchGoodsAdapter) adapter).setImageRatio(dataLoader.aspectRatio);
        }
    }

    /**
     * 恢复数据
     */
    private void restoreCachedData() {
        // Nothing happens if there is no cache or the adapter has not been built yet.
        if (cachedItems == null || adapter == null) {
            return;
        }
        loading = false;
        // endReached is true only for an empty cache; onStart restores only non-empty caches, so
        // on that path it is false.
        endReached = cachedItems.size() == 0;
        // The loader's page is set to 2 and it gets the cached list and ratio, as if one page had
        // been loaded. The adapter is then pointed at that same list.
        dataLoader.currentPage = 2;
        dataLoader.dataList = cachedItems;
        dataLoader.aspectRatio = imageRatio;
        applyImageRatio();
        adapter.setItems(dataLoader.dataList);
        adapter.notifyDataSetChanged();
    }

    public void cacheData(List items, CYZSImageRatio imageRatio) {
        // The items are copied into a fresh list, so later changes to the caller's list leave the
        // cache unchanged; items must be non-null.
        cachedItems = new ArrayList();
        this.imageRatio = imageRatio;
        for (int i = 0; i < items.size(); i++) {
            cachedItems.add(items.get(i));
        }
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Returns the first visible position as last recorded by RecyclerScrollListener.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setListener(PositionCallback listener) {
        this.listener = listener;
    }
}
