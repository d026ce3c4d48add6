/*
 * Shows the weekly hot goods as a waterfall list, loaded through a GoodsWeeklyHotLoader. A
 * receiver for the local broadcast action "cyzs_collect_goods" is built with this activity,
 * registered in onCreate and unregistered in onDestroy. updateCollectState patches one goods
 * item's collect state and count and refreshes the adapter. isResumed records whether the screen
 * is between onResume and onPause or onStop. When an activity started with request code 33 returns
 * an exit position, the list scrolls to it.
 */
package com.dralalio.app.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.data.GoodsWeeklyHotLoader;
import com.dralalio.app.android.ui.adapter.WaterfallGoodsAdapter;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.utils.BroadcastSender;

/**
 * 潮物周榜列表
 *
 */
public class GoodsWeeklyHotListActivity extends BaseWaterfallActivity {

    // 判断这个界面的状态 当前是否可见
    boolean isResumed = false;

    /**
     * Built with this activity as the object is constructed, and registered only for the lifetime
     * between onCreate and onDestroy.
     */
    private BroadcastReceiver collectReceiver = new WeeklyHotCollectReceiver(this);

    /**
     * Searches the list in order and updates only the first goods whose goodsId equals the given
     * id, then notifies the adapter once and stops; with no match nothing is refreshed. Every list
     * element must be a CYZSGoods with a non-null goodsId.
     */
    public void updateCollectState(String goodsId, boolean isCollected, int collectCount) {
        // Makes sure dataSource exists even if a broadcast arrives before initAdapter has run.
        initDataSource();

        int goodsSize = dataSource.dataList.size();

        // 更新收藏列表
        for (int i = 0; i < goodsSize; i++) {
            CYZSGoods goods = (CYZSGoods) dataSource.dataList.get(i);
            if (goods.goodsId.equals(goodsId)) {
                goods.isCollected = isCollected;
                goods.collectCount = collectCount;
            } else {
                continue;
            }

            adapter.notifyDataSetChanged();
            break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 33 returning RESULT_OK with a result intent; both positions
        // default to -1 when missing.
        if (requestCode == 33
                && resultCode == Activity.RESULT_OK
                && data != null) {
            int entryPosition = data.getIntExtra("enter_position", -1);
            int exitPosition = data.getIntExtra("exit_position", -1);

            // Scrolls only when the position changed and was actually returned: entry 2 and exit 5
            // scrolls to 5, while entry 5 and exit 5, or any exit of -1, leaves the list alone.
            if (entryPosition != exitPosition && exitPosition != -1) {
                scrollToPosition(exitPosition);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter intentFilter = new IntentFilter("cyzs_collect_goods");
        // Registered after super.onCreate, and matched by the unregister call in onDestroy.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectReceiver, intentFilter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset on both pause and stop, so the flag is true only between onResume and the next
        // onPause.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(collectReceiver);
    }

    private void initDataSource() {
        // Creates the loader once and gives it the view-state listener from getLoadCallback.
        if (dataSource == null) {
            dataSource = new GoodsWeeklyHotLoader(4);
            dataSource.setDataListener(getLoadCallback());
        }
    }

    @Override
    protected void initAdapter() {
        initDataSource();

        if (adapter == null) {
            // An empty string is passed where the card screen passes its card id.
            adapter = new WaterfallGoodsAdapter(this, dataSource.dataList, 18, "");
        }
    }

    @Override
    protected void loadFirstPage() {
        // Same first-page sequence as the card screen: clear loading, set state 2, then load with
        // a first-page callback.
        setLoading(false);
        setState(2);

        dataSource.load(createLoadCallback(false));
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void loadNextPage() {
        if (!isLoading()) {
            dataSource.loadMore(createLoadCallback(true));
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onInitComplete() {
        View headerView = layoutInflater.inflate(R.layout.layout_card_header, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.card_topic_title_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.card_topic_title_margin_bottom));
        if (headerView != null) {
            bottomLayout.addView(headerView, params);
            TextView title = (TextView) headerView.findViewById(R.id.footer_brand_name);
            // The header title is always the fixed weekly hot list string.
            title.setText(getResources().getString(R.string.goods_weekly_hot_list_header_view));
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsWeeklyHotListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "weeklyhotgoods";
    }
}
