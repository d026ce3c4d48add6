/*
 * Shows a night market's rows in a two-column grid. It uses the loader handed over by a hosting
 * NightMarketListActivity, or one set through setDataLoader. On its first start it shows the items
 * the loader already holds, or else schedules a fetch 500 ms later. After each load, updateAdapter
 * copies the loader's full items list into the adapter and appends the related-info row once
 * nothing more is left. Pull-to-refresh is off and load-more is on; the parent fragment is told
 * about reloads and about scroll-to-top visibility.
 */
package com.dralalio.app.android.ui.page.night;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.data.DataAccessor;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.data.DataSource;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.base.list.LazyListFragment;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;

import java.util.ArrayList;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail$RelatedInfo;
public class NightMarketListFragment extends LazyListFragment {

    private NightMarketDataLoader dataLoader;
    private NightMarketFragment parentFragment;
    private String nightMarketId;

    @Override
    protected RecyclerListAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected DataAccessor createDataAccessor() {
        return resolveDataLoader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        readArguments();

        // Arguments are read first so nightMarketId is already set when the base class's set-up
        // runs.
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 读取传递过来的参数
     */
    private void readArguments() {
        Bundle args = getArguments();
        // Falls back to an empty id when the argument is absent.
        nightMarketId = AndroidUtils.getStringOrDefault(args, "nightMarketId", "");
    }

    /**
     * Reads dataAccessor and its detail, so the loader must exist with a non-null detail before
     * this runs; the market id is stamped on that detail before it goes to the adapter.
     */
    protected NightMarketAdapter newAdapter() {
        NightMarketAdapter adapter = new NightMarketAdapter(activity, new ArrayList<>());
        ((NightMarketDataLoader) dataAccessor).detail.nightMarketId = nightMarketId;
        adapter.setDetail(((NightMarketDataLoader) dataAccessor).detail);
        return adapter;
    }

    protected NightMarketDataLoader resolveDataLoader() {
        // The loader is fetched from the activity only once and only from NightMarketListActivity;
        // any other host gets null unless setDataLoader was called earlier.
        if (dataLoader == null && activity instanceof NightMarketListActivity) {
            dataLoader = ((NightMarketListActivity) activity).onCancel();
        }
        return dataLoader;
    }

    @Override
    protected boolean startGetData() {
        // Only the first call does work and returns true: it shows the items already loaded, or
        // posts a delayed fetch. Later calls just set state 1 and return false.
        if (initialized) {
            setState(1);

        } else {

            if (((NightMarketDataLoader) dataAccessor).items != null && ((NightMarketDataLoader) dataAccessor).items.size() > 0) {
                refreshList();

            } else {
                recyclerView.postDelayed(new NightMarketReloadRunnable(this), 500);
            }
            initialized = true;
            return true;
        }

        return false;
    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    private void refreshList() {
        if (((NightMarketDataLoader) dataAccessor).items != null && adapter != null) {
            ((NightMarketAdapter) adapter).clearItems();
            ((NightMarketAdapter) adapter).addAll(((NightMarketDataLoader) dataAccessor).items);
            ((NightMarketAdapter) adapter).notifyDataSetChanged();
            recyclerView.updateFooter(((NightMarketAdapter) adapter).isDataEmpty(), !((NightMarketAdapter) adapter).isDataEmpty());
        }

        int state = isListEmpty() && isListEmpty() ? 3 : 1;
        setState(state);
    }

    public void setDataLoader(NightMarketDataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    /**
     * Scrolls to the top and refills the adapter from the loader's current detail and items
     * without changing the list state.
     */
    public void resetAdapter() {
        recyclerView.scrollToPosition(0);
        ((NightMarketAdapter) adapter).clearItems();
        ((NightMarketDataLoader) dataAccessor).detail.nightMarketId = nightMarketId;
        ((NightMarketAdapter) adapter).setDetail(((NightMarketDataLoader) dataAccessor).detail);
        ((NightMarketAdapter) adapter).addAll(((NightMarketDataLoader) dataAccessor).items);
        ((NightMarketAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    protected void updateAdapter(DataSource dataSource,
                                 DataResult dataResult) {
        if (adapter == null) {
            return;
        }
        // Load type 2 is treated as a full reload; any other type with new rows is an append.
        boolean isReload = dataSource.getLoadType() == 2;
        if (isReload) {
            LogUtil.debug("isGetData mDataObserver onChanged! " + ((NightMarketAdapter) adapter).getItemCount());

            recyclerView.scrollToPosition(0);
            ((NightMarketAdapter) adapter).clearItems();
            onLoadStarted(isReload);
            ((NightMarketAdapter) adapter).addAll(((NightMarketDataLoader) dataAccessor).items);
            ((NightMarketAdapter) adapter).notifyDataSetChanged();

        } else if (dataResult.newCount > 0) {
            // The adapter is refilled with the whole list, but only the new rows are announced.
            // With 1 header, 30 items and newCount 10: oldCount 20, start 21, and 10 rows are
            // reported inserted.
            onLoadStarted(isReload);
            ((NightMarketAdapter) adapter).clearItems();
            ((NightMarketAdapter) adapter).addAll(((NightMarketDataLoader) dataAccessor).items);
            int oldCount = ((NightMarketDataLoader) dataAccessor).items.size() - dataResult.newCount;
            int start = recyclerView.getHeaderCount() + oldCount;

            if (start >= 0) {
                ((NightMarketAdapter) adapter).notifyItemRangeInserted(start, dataResult.newCount);
            }
        }

        // Once no more data is expected, the related-info row goes at the end if it has an image.
        if (!hasMore(dataResult)) {
            NightMarketDetail$RelatedInfo relatedInfo = ((NightMarketDataLoader) dataAccessor).detail.relatedInfo;
            if (relatedInfo != null && !TextUtils.isEmpty(relatedInfo.image)) {
                ((NightMarketAdapter) adapter).addItem(relatedInfo);
                ((NightMarketAdapter) adapter).notifyItemInserted(((NightMarketAdapter) adapter).getItemCount() - 1);
            }
        }
    }

    @Override
    protected void onLoadStarted(boolean isRefresh) {
        // The parent is ticked only on reloads, not on appends.
        if (isRefresh && parentFragment != null) {
            parentFragment.onTick();
        }
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        recyclerView.setGridLayout(getSpanCount(), GridLayoutManager.VERTICAL, false);
        recyclerView.setDividerPadding(getTopSpacing());
        recyclerView.setFooterDividerHeight(0);
        recyclerView.setHeaderDividerHeight(getItemSpacing());
        recyclerView.setItemAnimator(null);
        recyclerView.setDividerVisible(false);
        recyclerView.setBackgroundResource(R.color.white);
        GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
        lm.setSpanSizeLookup(new NightMarketSpanSizeLookup(this));
    }

    @Override
    protected void setScrollToTopVisible(boolean isVisible) {
        if (parentFragment != null) {
            parentFragment.setScrollTopVisible(isVisible);
        }
    }

    /**
     * Column count used by the grid layout in configureRecyclerView.
     */
    final int getSpanCount() {
        return 2;
    }

    /**
     * 判断是否有更多数据
     *
     * @param result DataResult对象
     * @return 是否有更多数据
     */
    @Override
    protected boolean hasMore(DataResult result) {
        // The loader's reachedEnd overrides the result: there is more only if the result reports
        // more data or added rows and the loader hasn't finished.
        return (result.hasMoreData() || result.newCount > 0) && !((NightMarketDataLoader) dataAccessor).reachedEnd;
    }

    /**
     * 是否可以刷新
     *
     * @return true : 可以刷新   false : 不可刷新
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    /**
     * 是否可以加载更多
     *
     * @return true : 可以加载更多   false : 不可加载更多
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected int getTopSpacing() {
        return 0;
    }

    protected int getItemSpacing() {
        return ScreenUtils.dpToPx(5f);
    }

    public void setParentFragment(NightMarketFragment parentFragment) {
        this.parentFragment = parentFragment;
    }
    
    /**
     * Stores the id under the same key that readArguments reads back.
     */
    public static NightMarketListFragment newInstance(String nightMarketId) {
        NightMarketListFragment fragment = new NightMarketListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nightMarketId", nightMarketId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
