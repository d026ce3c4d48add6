/*
 * Shows the goods waterfall for one category and sort order as a page inside a view pager.
 * onActivityCreated reads the category id and sort type from the arguments, builds or retargets a
 * GoodsWeeklyHotLoader, then registers a receiver for the "cyzs_collect_goods" local broadcast. On
 * that broadcast the grid is redrawn at once if the fragment is resumed and has items; otherwise
 * needsRefresh defers the redraw to refreshOnVisible. Results are passed to CateGoodsDataRunnable
 * on the UI thread, and a first-page result can set the hosting activity's title.
 */
package com.dralalio.app.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.GoodsWeeklyHotLoader;
import com.dralalio.app.android.ui.activity.GoodsCategoryHotActivity;
import com.dralalio.app.android.ui.adapter.WaterfallGoodsAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.common.util.AndroidUtils;

public class CateGoodsWaterfallFragment extends BaseWaterfallWithViewPagerFragment {

    /**
     * Mirror the arguments; newInstance omits them for an empty id or a negative type, and the
     * getters then fall back to "" and 0.
     */
    public int sortType;
    public String cateId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        sortType = getSortType();
        cateId = getCateId();
        initLoader();
        super.onActivityCreated(savedInstanceState);
        // Registered after setup and paired with the unregister in onDestroy.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectReceiver, new IntentFilter("cyzs_collect_goods"));
    }

    /**
     * True only between onResume and the next onPause or onStop; the receiver uses it to decide
     * whether redrawing now can be seen.
     */
    boolean resumed;

    /**
     * Marks a broadcast whose redraw could not be applied right away; refreshOnVisible applies it
     * later.
     */
    boolean needsRefresh;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(collectReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void startLoad() {
        // The next page is requested only while no load is in progress.
        if (!getLoadingInProgress())
            dataLoader.loadMore(createRequestCallback(true));
    }

    @Override
    protected void loadFirstPage() {
        // The loading flag is cleared first so a stale flag cannot block later startLoad calls
        // after this first-page request.
        setLoadingInProgress(false);
        setViewState(2);
        dataLoader.load(createRequestCallback(false));
    }

    private boolean pendingLoad = false;

    @Override
    protected void refreshOnVisible() {
        if (pendingLoad) {
            pendingLoad = false;
            setViewState(2);
            reloadData();
        } else if (needsRefresh && !isAdapterEmpty()) {
            needsRefresh = false;
            setViewState(1);
            refreshView.getRefreshableView().notifyDataChanged();
        }
    }

    private BroadcastReceiver collectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is set first and cleared only if the redraw happens now, so a broadcast
            // received while paused or with no items waits for refreshOnVisible.
            needsRefresh = true;
            if (resumed && !isAdapterEmpty()) {
                needsRefresh = false;
                refreshView.getRefreshableView().notifyDataChanged();
            }
        }
    };

    @Override
    protected void loadNextPage() {
        // Creates the adapter once over the loader's dataList, with page source 18 and the
        // category id.
        if (adapter == null)
            adapter = new WaterfallGoodsAdapter(activity, dataLoader.dataList, 18, cateId);
    }

    @Override
    protected void onDataReceived(DataMessage<Object> msg, boolean isLoadMore) {
        // Results arriving after refreshView is gone are dropped; otherwise pending app-handler
        // message 1 is removed before the result is posted to the UI thread.
        if (refreshView != null) {
            AppContext.getAppHandler().removeMessages(1);
            activity.runOnUiThread(new CateGoodsDataRunnable(this, msg, isLoadMore));
        }
    }

    @Override
    protected void onSelected() {
    }

    @Override
    protected void onLoadResult(boolean isMore, Object result) {
        if (!isMore) {
            // Only first-page results update the title, and only when the loader's title is
            // non-empty and the host is a GoodsCategoryHotActivity.
            String title = ((GoodsWeeklyHotLoader) dataLoader).title;
            if (!TextUtils.isEmpty(title) && activity instanceof GoodsCategoryHotActivity)
                ((GoodsCategoryHotActivity) activity).setTitle(title);
        }
    }

    /**
     * 获取Fragment
     */
    public static CateGoodsWaterfallFragment newInstance(final String id, int type) {
        CateGoodsWaterfallFragment waterFallFragment = new CateGoodsWaterfallFragment();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(id))
            bundle.putString("extra_cate_id", id);
        if (type >= 0)
            bundle.putInt("extra_sort_type", type);
        waterFallFragment.setArguments(bundle);
        return waterFallFragment;
    }

    public String getCateId() {
        return AndroidUtils.getStringOrDefault(getArguments(), "extra_cate_id", "");
    }

    public int getSortType() {
        return AndroidUtils.getIntOrDefault(getArguments(), "extra_sort_type", 0);
    }

    final void initLoader() {
        if (dataLoader == null) {
            // Built once with the sort type, 7 and the category id; an existing loader is
            // retargeted with setCategory instead, so its data listener stays attached.
            dataLoader = new GoodsWeeklyHotLoader(sortType, 7, cateId);
            dataLoader.setDataListener(createLoadCallback());
        } else {
            ((GoodsWeeklyHotLoader) dataLoader).setCategory(cateId, sortType);
        }

    }

    @Override
    protected void onViewsReady() {
        //设置空视图
        if (emptyView != null) {
            // The empty-state layout is added only when the base class supplies an emptyView
            // container.
            View emptyLayout = layoutInflater.inflate(R.layout.layout_home_goods_no_data, null);
            AndroidUtils.setBackgroundResourceCompat(emptyLayout.findViewById(R.id.bg), R.drawable.no_bought);
            ((TextView) emptyLayout.findViewById(R.id.text)).setText(R.string.no_goods_tip);
            emptyView.addView(emptyLayout);
        }
    }

    @Override
    protected void postViewState(int state) {

    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void onContentShown() {
        autoLoadEnabled = false;
    }
}
