/*
 * Shows the products of one category in a grid list that the base class drives. newInstance stores
 * the category id and sort type in the arguments, and onCreate reads them back before the base
 * onCreate runs. The adapter and the data accessor are both built from the category id. setFilter
 * passes sort and price bounds to the accessor, and reload asks the base for newer data.
 * Pull-to-refresh is off, and shouldSkipCache returns true.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.SearchGoodsDataAccessor;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.SearchGoodsAdapter;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseGridRecyclerFragment;
import com.dralalio.app.android.ui.base.fragment.more.BooleanCallback;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 一个搜单品列表
 *
 */
public class GoodsCategoryFragment extends BaseGridRecyclerFragment {

    /**
     * Package-private. Both createSearchGoodsAdapter and createDataSource read it, so it must be
     * set before either one runs.
     */
    int categoryId;
    @SuppressWarnings("unused")
	private int filterMin;
    @SuppressWarnings("unused")
	private int filterMax;
    private int sortType;

    /**
     * Set through setReloadable. scrollToTop only hands off to it and does nothing while it is
     * null.
     */
    private Reloadable reloadable;

    public static GoodsCategoryFragment newInstance(int categoryId, int sortType) {
        GoodsCategoryFragment fragment = new GoodsCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putInt("sortType", sortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createSearchGoodsAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return createDataSource();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readArguments();
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置筛选条件
     *
     * @param sortType
     * @param filterMin
     * @param filterMax
     */
    public void setFilter(int sortType, int filterMin, int filterMax) {
        // Negative bounds are stored as 0, so -5 becomes 0.
        this.sortType = sortType;
        this.filterMin = filterMin < 0 ? 0 : filterMin;
        this.filterMax = filterMax < 0 ? 0 : filterMax;
        ((SearchGoodsDataAccessor) dataAccessor).setSortAndPrice(sortType, filterMin, filterMax);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * @return 列表是否加载完成
     */
    public boolean isLoaded() {
        return initialized;
    }

    /**
     * 空列表布局准备完毕
     *
     * @param emptyLayout
     */
    @Override
    protected void onEmptyLayoutReady(RelativeLayout emptyLayout) {
        // Because emptyLayout is passed as the parent, inflate returns emptyLayout itself, and the
        // lookups below search inside it.
        View emptyView = layoutInflater.inflate(R.layout.empty, emptyLayout);
        AndroidUtils.setBackgroundResourceCompat(emptyView.findViewById(R.id.empty_iv),
                R.drawable.icon_empty_shoppingcenter);
        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_textview);
        emptyTextView.setText(R.string.no_matching_products);
    }

    private void readArguments() {
        Bundle args = getArguments();
        categoryId = AndroidUtils.getIntOrDefault(args, "categoryId", 0);
        sortType = AndroidUtils.getIntOrDefault(args, "sortType", 0);
    }

    public void reload() {
        loadNewerData();
    }

    protected SearchGoodsAdapter createSearchGoodsAdapter() {
        SearchGoodsAdapter adapter = new SearchGoodsAdapter(activity, new ArrayList<>());
        // The adapter gets the category id as a string together with the fixed code 31.
        adapter.setSortParams(31, String.valueOf(categoryId));
        // The click listener is given this fragment.
        adapter.setOnItemClickListener(new CategoryMoreClickListener(this));
        return adapter;
    }

    protected SearchGoodsDataAccessor createDataSource() {
        SearchGoodsDataAccessor dataLoader = new SearchGoodsDataAccessor(activity);
        dataLoader.setCategoryId(categoryId);
        return dataLoader;
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);
        // A 16dp top gap. With clipToPadding off, items scroll through the gap instead of being
        // cut off at it.
        recyclerView.setPadding(0, ScreenUtils.dpToPx(16.0F), 0, 0);
        recyclerView.setClipToPadding(false);
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return false;
    }

    @Override
    protected int getFooterHeight() {
        return getResources().getDimensionPixelSize(2131296442);
    }

    @Override
    protected int getDividerSpacing() {
        return getResources().getDimensionPixelSize(2131296444);
    }

    @Override
    protected int getHeaderHeight() {
        return getResources().getDimensionPixelSize(2131296443);
    }

    @Override
    protected void onDataReceived(DataMessage message, BaseDataLoader instance, boolean refresh, BooleanCallback weight) {
        super.onDataReceived(message, instance, refresh, weight);
    }

    @Override
    public void scrollToTop() {
        // Does not scroll. It asks the reloadable to reload, and scrollToFirst is the method that
        // jumps to position 0.
        if (reloadable != null)
        {
            reloadable.reload();
        }
    }

    public void scrollToFirst() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected boolean shouldSkipCache() {
        return true;
    }

    public void setReloadable(Reloadable reloadable) {
        this.reloadable = reloadable;
    }
}
