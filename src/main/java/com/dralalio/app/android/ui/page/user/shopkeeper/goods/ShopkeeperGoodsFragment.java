/*
 * Shows one page of a shop user's goods in a two-column staggered grid, loaded page by page from a
 * GoodsListSource. The source is built from the user, sort code, category and subcategory
 * arguments. The first page is requested once, from onReload, and later pages come through
 * onLoadMore, guarded by the loading and endReached flags. A category change from setCategoryId
 * scrolls to the top and reloads from the first page. Each request passes GoodsDataCallback a flag
 * saying whether it was for a further page.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.GoodsListSource;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.ShopKeeperActivity;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.AndroidUtils;

public class ShopkeeperGoodsFragment extends BaseWithViewPagerFragment {

    BaseDataLoader dataSource;
    GoodsAdapter adapter;
    /**
     * Set once the first request has been made, so onReload fetches only once per fragment
     * instance.
     */
    boolean loaded;
    int scrollY = 0;
    private CYZSRecyclerView recyclerView;
    private String shopUserId;
    private int sort;
    private int categoryId;
    private String subcategory;
    View emptyView;
    PositionCallback presenter;
    /**
     * loading blocks overlapping page requests and endReached blocks further pages; both are reset
     * here whenever a first-page request starts.
     */
    boolean loading;
    boolean endReached;

    int[] firstPositions;
    int[] lastPositions;
    int itemCount;
    int visibleThreshold;

    // Let the listener classes reach the private position helpers.
    static int maxPositionOf(ShopkeeperGoodsFragment fragment, int[] positions) {
        return fragment.maxOf(positions);
    }

    static int minPositionOf(ShopkeeperGoodsFragment fragment, int[] positions) {
        return fragment.minOf(positions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys must match newInstance, and they differ from the pager fragment's keys. A
            // missing sort defaults to 1.
            shopUserId = AndroidUtils.getStringOrDefault(arguments, "shop_user_id", "");
            sort = AndroidUtils.getIntOrDefault(arguments, "sort", 1);
            categoryId = AndroidUtils.getIntOrDefault(arguments, "categoryId", 0);
            subcategory = AndroidUtils.getStringOrDefault(arguments, "subcategory", "");
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View fragmentView = inflater.inflate(R.layout.fragment_shopkeeper_goods_list, container, false);

        recyclerView = (CYZSRecyclerView) fragmentView.findViewById(R.id.recycler_view);
        emptyView = fragmentView.findViewById(R.id.empty_holder_view);
        fragmentView.findViewById(R.id.retry_btn).setOnClickListener(new GoodsEmptyRetryClickListener(this));

        return fragmentView;
    }

    @Override
    protected void onActivityReady() {
        // Two columns, scrolling vertically.
        recyclerView.setStaggeredGrid(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GoodsItemDecoration(this));
        recyclerView.setBackgroundColor(Color.WHITE);

        recyclerView.addOnScrollListener(new GoodsScrollListener(this));

        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // fromPageId is copied into AppContext only when the host is ShopKeeperActivity; under
        // AllGoodsActivity nothing changes.
        if (getActivity() instanceof ShopKeeperActivity) {
            AppContext.fromPageId = ((ShopKeeperActivity) getActivity()).fromPageId;
        }
    }

    @Override
    protected void onReload() {
        if (!loaded) {
            requestFirstPage();
            loaded = true;
        }
    }

    @Override
    protected void onVisible() {
    }

    /**
     * A new data source is made on every call, but the adapter is created only once, on the data
     * source's dataList.
     */
    private void initAdapter() {
        dataSource = new GoodsListSource(shopUserId, sort, categoryId, subcategory);
        if (adapter == null) {
            adapter = new GoodsAdapter<>(activity, dataSource.dataList);
            recyclerView.setAdapter(adapter);
        }
    }

    private void requestFirstPage() {
        loading = true;
        endReached = false;
        dataSource.load(createCallback(false));
    }

    private void loadNextPage() {
        // Skips the request while one is in flight or after the last page has been reached.
        if (!loading && !endReached) {
            loading = true;
            dataSource.loadMore(createCallback(true));
        }
    }

    /**
     * Restarts from the first page: it scrolls to the top and requests page one even if a request
     * is already in flight.
     */
    public void onDone() {
        recyclerView.scrollToPosition(0);

        loading = true;
        endReached = false;
        dataSource.load(createCallback(false));
    }

    public void onLoadMore() {
        loadNextPage();
    }

    private ResultCallback createCallback(boolean updateAdapter) {
        return new GoodsDataCallback(this, updateAdapter);
    }

    /**
     * Returns the largest value, starting from positions[0], so an empty array throws
     * ArrayIndexOutOfBoundsException; for example {4, 9} gives 9.
     */
    int maxOf(int[] positions) {
        int max = positions[0];
        for (int pos : positions) {
            max = max > pos ? max : pos;
        }

        return max;
    }

    /**
     * Returns the smallest value, starting from positions[0], so an empty array throws; for
     * example {4, 9} gives 4.
     */
    int minOf(int[] positions) {
        int min = positions[0];
        for (int pos : positions) {
            min = min < pos ? min : pos;
        }

        return min;
    }

    /**
     * Ignores an id equal to the current one. Only a GoodsListSource data source is updated and
     * reloaded through onDone. Before onActivityReady the data source is null, so the id is only
     * stored, and initAdapter uses it when building the source.
     */
    public void setCategoryId(int category) {
        if (category != this.categoryId) {
            this.categoryId = category;
            if (dataSource instanceof GoodsListSource) {
                ((GoodsListSource) dataSource).setPageSize(category);
                onDone();
            }
        }
    }

    /**
     * These keys must match the ones read in onCreate.
     */
    public static ShopkeeperGoodsFragment newInstance(String shopUserId, int sort, int categoryId, String subcategory) {
        ShopkeeperGoodsFragment fragment = new ShopkeeperGoodsFragment();
        Bundle args = new Bundle();
        args.putString("shop_user_id", shopUserId);
        args.putInt("sort", sort);
        args.putInt("categoryId", categoryId);
        args.putString("subcategory", subcategory);
        fragment.setArguments(args);
        return fragment;
    }
}
