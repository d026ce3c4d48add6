/*
 * One category's goods grid inside the parent pager, built as a two-column RecyclerView paged by a
 * GoodsListLoader. The view and loader are created in createContentView, data is first loaded once
 * from onReload, and further pages come from loadMore via tryLoadMore. The loading and noMoreData
 * flags gate loadMore so it starts nothing while a load runs or after the end; results arrive
 * through GoodsLoadCallback. For an empty or "0" category id the first page is taken from the
 * parent's goods instead of the network.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.recycler.ItemDividerDecoration;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 店铺 - 所有宝贝 - 子Fragment
 */
public class ICYAllGoodsSubFragment extends BaseWithViewPagerFragment {
    private CYZSRecyclerView recyclerView;
    boolean noMoreData;
    /**
     * Guards onReload so the first load happens only once per fragment instance.
     */
    private boolean initialized;
    boolean loading;
    PositionCallback listener;
    View emptyView;
    View footerView;
    GoodsAdapter adapter;
    GoodsListLoader loader;
    private ICYAllGoodsFragment parentFragment;
    int position;
    private String userId;
    private String categoryId;
    /**
     * Returned by onDone and passed by the parent to onPosition when this page is selected.
     */
    int categoryIndex;
    int scrollY = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
            categoryId = arguments.getString("cateId");
        }
    }

    @Override
    protected void onReload() {
        if (!initialized) {
            loadData();
            initialized = true;
        }
    }

    @Override
    protected void onVisible() {

    }

    public void setListener(PositionCallback listener) {
        this.listener = listener;
    }

    public void setParentFragment(ICYAllGoodsFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public int onDone() {
        return categoryIndex;
    }

    private void setupAdapter() {
        loader = new GoodsListLoader(userId, categoryId);
        // The adapter is given the loader's model list; loadData later appends to that model and
        // calls notifyDataSetChanged.
        StoreGoodsList goodsList = (StoreGoodsList) loader.dataModel;
        adapter = new GoodsAdapter(activity, goodsList.list);
        adapter.setSource(43, "4");
        if (parentFragment != null) {
            // Uses the parent's aspect ratio, or 3:4 if the parent has none yet.
            adapter.setImageRatio(parentFragment.getAspectRatio());
        }
        recyclerView.setAdapter(adapter);

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_sub_goods, container, false);
        recyclerView = (CYZSRecyclerView) contentView.findViewById(R.id.stickynavlayout);
        emptyView = contentView.findViewById(R.id.layout_empty);
        footerView = contentView.findViewById(R.id.loading_layout);
        AndroidUtils.setBackgroundResourceCompat(contentView.findViewById(R.id.lable_fire_loading),
                R.drawable.icon_ics_small_loading);
        TextView lableText = (TextView) contentView.findViewById(R.id.lable_text);
        lableText.setText(R.string.more_loading);

        emptyView.setOnClickListener(new ReloadClickListener(this));

        setupRecyclerView();

        return contentView;
    }

    private void setupRecyclerView() {
        recyclerView.setCustomLayoutManager(2, GridLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        // The 5dp divider matches the 5dp gap GoodsAdapter subtracts when sizing its columns.
        recyclerView.addItemDecoration(new ItemDividerDecoration(recyclerView, null, null, ScreenUtils.dpToPx(5), 0));
        recyclerView.addOnScrollListener(new GoodsScrollListener(this));
        // setupAdapter runs last, after the layout manager and listeners, and creates the loader
        // that onReload and onDestroy use.
        setupAdapter();
    }



    private void loadData() {
        loading = true;
        noMoreData = false;
        // An empty or "0" id marks the unfiltered category whose first page the parent already
        // fetched.
        if (parentFragment != null && (TextUtils.isEmpty(categoryId) || "0".equals(categoryId))) {
            ArrayList<CYZSGGoodsModel> goods = parentFragment.onDone();
            if (goods != null && !goods.isEmpty()) {
                StoreGoodsList list = (StoreGoodsList) loader.dataModel;
                list.list.addAll(goods);
                // The parent fetched page 1, so the next loadMore continues with page 2.
                loader.setPage(2);
                adapter.notifyDataSetChanged();
                // Returns without showing the loading indicator, and clears loading since no
                // request is pending.
                loading = false;
                return;
            }
        }
        activity.showLoadingDelayed(true);
        loader.refresh(createCallback(false));
    }

    private void loadMore() {
        // Skips while a request is pending or after the last page, so scroll events cannot start
        // duplicate requests.
        if (loading || noMoreData) {
            return;
        }
        loading = true;
        loader.loadMore(createCallback(true));
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    public void reload(boolean showLoad) {
        if (showLoad) {
            activity.showLoadingDelayed(true);
        }
        // Unlike loadData this always goes to the network, even for the unfiltered category, and
        // does not check loading first.
        recyclerView.scrollToPosition(0);
        loading = true;
        noMoreData = false;
        loader.refresh(createCallback(false));
    }

    public void tryLoadMore() {
        loadMore();
    }


    private SimpleSubscriber<StoreGoodsList> createCallback(boolean more) {
        return new GoodsLoadCallback(this, more);
    }


    public static ICYAllGoodsSubFragment newInstance(String userId, String categoryId) {
        // Returns null for an empty userId; CategoryPagerAdapter then uses a plain BaseFragment
        // instead.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("cateId", categoryId);
        ICYAllGoodsSubFragment subFragment = new ICYAllGoodsSubFragment();
        subFragment.setArguments(args);
        return subFragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the loader's current request subscription.
        loader.cancel();
    }
}
