/*
 * Shows one page of a market as a two-column grid that loads more items as the user scrolls. The
 * fragment does not load on its own: its NightMarketListLoader comes from setData, or else from
 * the hosting NightMarketListActivity, and it is the same loader that NightMarketViewPagerFragment
 * drives. On every refresh, reload or list update, the adapter's contents are replaced with the
 * loader's items. The list background follows the detail's backColor. When the loader reports no
 * more pages, a related-info banner is appended at the end of the list.
 */
package com.dralalio.app.android.ui.page.night;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail$RelatedInfo;
public class NightMarketFragment extends BaseRecyclerWithViewPagerFragment {
    private NightMarketViewPagerFragment viewPagerFragment;
    private String marketId;
    private NightMarketListLoader marketData;


    /**
     * Only builds the adapter; pull-to-refresh itself is switched off by isPullRefreshEnabled.
     */
    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return setupPullToRefresh();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return getData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // marketId must be read before super.onActivityCreated runs, so that both the analytics
        // tag and the loader setup see the real id.
        loadArguments();
        Analytics.getInstance().setFragmentVariable(this,"nightmarket",marketId);
        super.onActivityCreated(savedInstanceState);
    }

    private void loadArguments() {
        // A missing argument gives an empty string, never null.
        marketId = AndroidUtils.getStringOrDefault(getArguments(), "nightMarketId", "");
    }

    protected NightMarketAdapter setupPullToRefresh() {
        // The adapter starts empty; items are copied in later by refreshList, reloadData or
        // updateListData.
        NightMarketAdapter adapter = new NightMarketAdapter(activity, new ArrayList<>());
        adapter.setHasStableIds(true);
        ((NightMarketListLoader) dataAccessor).marketId = marketId;
        adapter.setDetail(((NightMarketListLoader) dataAccessor).getDetail());
        return adapter;
    }

    protected NightMarketListLoader getData() {
        // Lazy lookup: an instance passed to setData wins. Otherwise the loader is taken from the
        // activity, and the result stays null if the host is some other activity.
        if (marketData == null && activity instanceof NightMarketListActivity) {
            marketData = ((NightMarketListActivity) activity).getMarketData();
        }
        return marketData;
    }


    @Override
    protected boolean startGetData() {
        // Only the first call does any work. Later calls just show state 1 and return false.
        if (initialized) {
            setState(1);
            return false;
        }

        // If the view pager's loader already holds items, they are shown at once. Otherwise a
        // FragmentRefreshRunnable is posted to run 500 ms later.
        if (((NightMarketListLoader) dataAccessor).items != null && ((NightMarketListLoader) dataAccessor).items.size() > 0) {
            refreshList();
        } else {
            recyclerView.postDelayed(new FragmentRefreshRunnable(this), 500);
        }
        initialized = true;
        return true;
    }

    @Override
    public void loadNewerData() {
        super.loadNewerData();
    }

    private void refreshList() {
        // Replaces all adapter items with the loader's items. onLoadComplete receives whether the
        // list is empty and its negation.
        if (((NightMarketListLoader) dataAccessor).items != null && adapter != null) {
            ((NightMarketAdapter) adapter).clearItems();
            ((NightMarketAdapter) adapter).addAllItems(((NightMarketListLoader) dataAccessor).items);
            ((NightMarketAdapter) adapter).notifyDataSetChanged();
            recyclerView.onLoadComplete(((NightMarketAdapter) adapter).isDataEmpty(), !((NightMarketAdapter) adapter).isDataEmpty());
        }
        updateBackground();
        // State 3 when the adapter is empty, otherwise state 1.
        setState(isAdapterEmpty() && isAdapterEmpty()? 3 : 1);
    }

    public void setData(NightMarketListLoader marketData) {
        this.marketData = marketData;
    }

    /**
     * Called by the view pager after a first-page result. It scrolls to the top, rebinds the
     * detail (which may be a new object), and replaces the items.
     */
    public void reloadData() {
        recyclerView.scrollToPosition(0);
        ((NightMarketAdapter) adapter).clearItems();
        ((NightMarketListLoader) dataAccessor).marketId = marketId;
        ((NightMarketAdapter) adapter).setDetail(((NightMarketListLoader) dataAccessor).getDetail());
        ((NightMarketAdapter) adapter).addAllItems(((NightMarketListLoader) dataAccessor).items);
        ((NightMarketAdapter) adapter).notifyDataSetChanged();
        updateBackground();
    }



    @Override
    protected void onLoadStateChanged(boolean isScrolled) {
        super.onLoadStateChanged(isScrolled);
        // The background is reapplied after every load-state change, so a new backColor shows up.
        updateBackground();
    }

    public void updateBackground() {
        // Skips the work once the fragment is detached, since there is no context to read the
        // color resource from.
        if (getContext() == null) {
            return;
        }
        int defaultBg = ContextCompat.getColor(getContext(), R.color.bg_gray);
        // Falls back to bg_gray when backColor is empty or cannot be parsed.
        int bg = StringUtils.parseColorOrDefault(((NightMarketListLoader) dataAccessor).getDetail().backColor, defaultBg);
        recyclerView.setBackgroundColor(bg);
    }

    @Override
    protected void updateListData(BaseDataLoader dataLoader, DataMessage response) {
        if (adapter == null) {
            return;
        }

        // A current page of 2 is treated as a fresh first page. The list is rebuilt from the top
        // and the header is refreshed.
        boolean isDataFromCache = (dataLoader.getCurrentPage() == 2);
        if (isDataFromCache) {
            LogUtil.debug("isGetData mDataObserver onChanged! " + ((NightMarketAdapter) adapter).getItemCount());

            recyclerView.scrollToPosition(0);
            ((NightMarketAdapter) adapter).clearItems();

            // Passing true makes onHasMoreChanged refresh the view pager's header.
            onHasMoreChanged(isDataFromCache);
            ((NightMarketAdapter) adapter).addAllItems(((NightMarketListLoader) dataAccessor).items);
            ((NightMarketAdapter) adapter).notifyDataSetChanged();
        } else if (response.appendNum > 0) {

            // Passing false makes the override do nothing.
            onHasMoreChanged(isDataFromCache);
            ((NightMarketAdapter) adapter).clearItems();
            ((NightMarketAdapter) adapter).addAllItems(((NightMarketListLoader) dataAccessor).items);

            // Although the whole list was replaced, only the appended tail is announced. Example:
            // with 30 loader items, appendNum 10 and 1 header, the range inserted starts at 30 -
            // 10 + 1 = 21 and is 10 long.
            int indexStart = ((NightMarketListLoader) dataAccessor).items.size() - response.appendNum;
            indexStart += recyclerView.getHeaderCount();
            if (indexStart >= 0) {
                ((NightMarketAdapter) adapter).notifyItemRangeInserted(indexStart, response.appendNum);
            }
        }
        // Once paging stops, the related-info item is added last, but only if it has an image. The
        // adapter gives it view type 105.
        if (!hasMoreData(response)) {
            NightMarketDetail$RelatedInfo relatedInfo = ((NightMarketListLoader) dataAccessor).getDetail().relatedInfo;
            if (relatedInfo != null && !TextUtils.isEmpty(relatedInfo.image)) {
                ((NightMarketAdapter) adapter).addItem(relatedInfo);
                ((NightMarketAdapter) adapter).notifyItemInserted(((NightMarketAdapter) adapter).getItemCount() - 1);
            }
        }
    }


    @Override
    protected void onHasMoreChanged(boolean isDataFromCache) {
        // Refreshes the header only on a fresh first page, while the fragment is attached and
        // knows its view pager.
        if (isDataFromCache && viewPagerFragment != null && getContext() != null) {
            viewPagerFragment.refreshHeader();
        }
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {

        // Two spans; NightMarketSpanSizeLookup decides how many spans each row takes.
        int spanCount = getSpanCount();
        recyclerView.setCustomLayoutManager(spanCount, LinearLayoutManager.VERTICAL, false);

        recyclerView.setDividerSpacing(getDividerSpacing());
        recyclerView.setFooterHeight(0);
        recyclerView.setHeaderHeight(getFooterSpacing());
        // With no item animator, list changes appear at once.
        recyclerView.setItemAnimator(null);
        recyclerView.setDividerVisible(false);
        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.setPadding(0, ScreenUtils.dpToPx(10), 0, 0);
        recyclerView.setClipToPadding(false);
        // The cast relies on setCustomLayoutManager having installed a GridLayoutManager.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new NightMarketSpanSizeLookup(this));
    }

    @Override
    protected void setTopButtonVisible(boolean visible) {
        // The back-to-top button belongs to the view pager, so visibility is forwarded there.
        if (viewPagerFragment != null) {
            viewPagerFragment.setBackToTopVisible(visible);
        }
    }

    public void setViewPagerFragment(NightMarketViewPagerFragment viewPagerFragment) {
        this.viewPagerFragment = viewPagerFragment;
    }

    final int getSpanCount() {
        return 2;
    }



    @Override
    protected boolean hasMoreData(DataMessage response) {
        // More data is expected after an error or a non-empty append, and only while the loader
        // has not reached its end. For example, appendNum 0 with no error gives false, which
        // triggers the related-info banner.
        return (response.isError() || response.appendNum > 0) && !((NightMarketListLoader) dataAccessor).reachedEnd;
    }



    @Override
    protected boolean isPullRefreshEnabled() {
        // Only load-more paging is active; pull-to-refresh is off.
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }
    protected int getDividerSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.cyzs_goods_space);
    }
    protected int getFooterSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.cyzs_night_market_header_space);
    }

    /**
     * Stores the id under "nightMarketId", the key loadArguments reads back.
     */
    public static NightMarketFragment newInstance(String mktId) {
        NightMarketFragment _fragment = new NightMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nightMarketId", mktId);
        _fragment.setArguments(bundle);
        return _fragment;
    }

}
