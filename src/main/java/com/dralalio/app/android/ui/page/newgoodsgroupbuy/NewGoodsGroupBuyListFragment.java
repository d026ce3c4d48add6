/*
 * Shows one tab's goods as a two-column staggered grid that loads page by page. newInstance packs
 * the activity id, coupon, tab id, group-buy flag and color into arguments, and onCreate unpacks
 * them. createContentView builds the list along with a GoodsListRequest and an adapter that reads
 * the request's data list. onReload fetches the first page only once, later pages come through
 * onReachBottom, and refresh reloads from the top. scrollOffset reaches the activity through
 * onDone.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBList;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter.NGGBGoodsAdapter;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.loader.GoodsListRequest;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.ScreenUtils;

public class NewGoodsGroupBuyListFragment extends BaseWithViewPagerFragment {
    private long tabId;
    private String activityId;
    int tabIndex = 0;
    private String couponCode;
    private boolean isGroupBuy;
    /**
     * Returned by onDone. The activity shows its collapse button when this is 11 or more.
     */
    int scrollOffset;
    int pendingOffset;
    /**
     * isLoading and isEnd gate loadNextPage, and both loadFirstPage and refresh reset them.
     */
    boolean isLoading;
    boolean isEnd;
    NGGBGoodsAdapter adapter;
    GoodsListRequest request;
    private String color;
    private CYZSRecyclerView recyclerView;
    PositionCallback scrollListener;
    View backToTopView;
    /**
     * Ensures that onReload fetches the first page at most once.
     */
    private boolean hasLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            // Missing string arguments fall back to "", but color has no default and can be null.
            activityId = arguments.getString("extra_intent_activity_id", "");
            tabId = arguments.getLong("extra_intent_tab_id");
            isGroupBuy = arguments.getBoolean("extra_intent_is_group_buy");
            color = arguments.getString("extra_intent_color");
            couponCode = arguments.getString("extra_intent_redirect_coupon", "");
        }
    }


    @Override
    protected void onReload() {
        // Later onReload calls do nothing; refresh is the way to reload.
        if (!hasLoaded) {
            loadFirstPage();
            hasLoaded = true;
        }
    }


    @Override
    protected void onVisible() {

    }


    public void setScrollListener(PositionCallback callback) {
        this.scrollListener = callback;
    }

    public int onDone() {
        return scrollOffset;
    }

    private void setupAdapter() {
        // A new request is built on each content-view creation, replacing the previous one.
        request = new GoodsListRequest(activityId, tabId, couponCode);
        // request.dataModel must already be an NGGBList with its list set when the request is
        // constructed, since it is cast and read here.
        adapter = new NGGBGoodsAdapter(activity, ((NGGBList) request.dataModel).list, activityId, couponCode);
        // Countdown mode follows isGroupBuy, and the badge uses the tab color.
        adapter.setCountdownMode(isGroupBuy);
        adapter.setBadgeColor(color);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.item_nbg_listview, container, false);
        recyclerView = (CYZSRecyclerView) view.findViewById(R.id.ngg_listview);
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dpToPx(10.0F));
        recyclerView.setClipToPadding(false);
        // isGroupBuy also chooses between the two background color resources.
        if (isGroupBuy) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorFFF4F7));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        }
        backToTopView = view.findViewById(R.id.iv_back_to_top);
        backToTopView.setOnClickListener(new ReloadClickListener(this));
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        // Two spans, scrolling vertically.
        recyclerView.setCustomLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingDecoration(this));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        // Runs after recyclerView is assigned in createContentView, since it sets the adapter on
        // that view.
        setupAdapter();

    }


    private void loadFirstPage() {
        isLoading = true;
        // isEnd is cleared so that paging works again after an earlier list reached its end.
        isEnd = false;
        request.refresh(createCallback(false));
    }

    private void loadNextPage() {
        // Drops the call while a page is in flight or the list has ended, so repeated bottom hits
        // start at most one request.
        if (isLoading || isEnd) {
            return;
        }
        isLoading = true;
        request.loadMore(createCallback(true));
    }


    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Unlike loadFirstPage, this also jumps back to the first item, can show the activity's
     * loading indicator, and ignores hasLoaded.
     */
    public void refresh(boolean needLoading) {
        if (needLoading) {
            activity.showLoadingDelayed(true);
        }
        recyclerView.scrollToPosition(0);
        isLoading = true;
        isEnd = false;
        request.refresh(createCallback(false));
    }


    public void onReachBottom() {
        loadNextPage();
    }


    public static NewGoodsGroupBuyListFragment newInstance(String activityId, String couponCode, long tabId, boolean isGroupBuy, String color) {
        // Returns null when both ids are empty, so callers must handle a null fragment.
        if (!TextUtils.isEmpty(activityId) || !TextUtils.isEmpty(couponCode)) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_intent_activity_id", activityId);
            if (!TextUtils.isEmpty(couponCode)) {
                bundle.putString("extra_intent_redirect_coupon", couponCode);
            }
            bundle.putLong("extra_intent_tab_id", tabId);
            bundle.putBoolean("extra_intent_is_group_buy", isGroupBuy);
            bundle.putString("extra_intent_color", color);
            NewGoodsGroupBuyListFragment fragment = new NewGoodsGroupBuyListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        return null;
    }


    private SimpleSubscriber<NGGBList> createCallback(boolean isLoadMore) {
        // isLoadMore is true for next pages and false for first-page loads and refreshes.
        return new GoodsListCallback(this, isLoadMore);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request created in setupAdapter.
        request.cancel();
    }
}
