/*
 * Shows goods found for the keyword passed in the launching intent, in a pull-to-refresh waterfall
 * list. A GoodsLoader is created lazily by ensureDataSource and pages results into its list, which
 * a GoodsStaggeredAdapter displays. A local broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, calls updateCollectState to patch the collect state of a matching
 * item in place. On return from a screen started with request code 33, the list scrolls to the
 * reported exit position.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.data.GoodsLoader;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.ui.suitlist.GoodsStaggeredAdapter;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.common.util.AndroidUtils;

/**
 * 根据关键词搜索商品
 */
public class GoodsSearchActivity extends BaseWaterfallActivity {

    /**商品收藏状态改变*/
    private BroadcastReceiver collectReceiver = new CollectStateReceiver(this);
    /**
     * Set true only in onResume and false in onPause and onStop.
     */
    boolean isResumed;

    public void updateCollectState(String goodsId, boolean isCollected, int collectedCount) {
        // The receiver can fire before initAdapter has run, so the loader is created here too
        // rather than assuming it exists.
        ensureDataSource();
        int count = dataSource.dataList.size();
        // Linear scan that stops at the first matching id, so only one item is updated and the
        // adapter redraws once; with no match nothing changes and no redraw happens.
        for (int i = 0; i < count; i++) {
            CYZSGoods collectGoods = (CYZSGoods) dataSource.dataList.get(i);
            if (collectGoods.goodsId.equals(goodsId)) {
                collectGoods.isCollected = isCollected;
                collectGoods.collectCount = collectedCount;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing extras default to -1.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            if (data != null) {
                int enterPosition = data.getIntExtra("enter_position", -1);
                int exitPosition = data.getIntExtra("exit_position", -1);
                // For example, enter 4 and exit 7 scrolls to 7, enter 4 and exit 4 does nothing,
                // and a missing exit position is ignored.
                if (enterPosition != exitPosition && exitPosition != -1) {
                    scrollToPosition(exitPosition);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter("cyzs_collect_goods");
        // Paired with the unregister call in onDestroy.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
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

    private void ensureDataSource() {
        if (dataSource == null) {
            // Built once; later calls keep the same loader and callback.
            dataSource = new GoodsLoader(5, getIntent().getStringExtra("keyword"));
            dataSource.setCallback(createDataCallback());
        }
    }

    @Override
    protected void initAdapter() {
        ensureDataSource();
        if (adapter == null) {
            // The adapter is given the loader's dataList.
            adapter = new GoodsStaggeredAdapter(this, dataSource.dataList, 9, "");
        }
    }

    @Override
    protected void requestData() {
        // The first page is requested with listener flag false, while next pages use true.
        super.clearPendingRefresh(false);
        super.changeEmptyView(2);
        dataSource.loadPage(createRequestListener(false));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void requestNextPage() {
        // Skips paging while a refresh is running or pending, so the first page and next pages do
        // not load at once.
        if (!super.refreshOrPending())
            dataSource.loadNextPage(createRequestListener(true));
    }

    @Override
    protected void onSave() {
        // Adds a title bar of header_height height showing the search keyword.
        View titleView = layoutInflater.inflate(R.layout.title_has_back_cart_btn, null);

        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        if (titleView != null) {
            titleLayout.addView(titleView, titleLayoutParams);

            TextView titleText = (TextView) titleView.findViewById(R.id.title_txt);
            titleText.setText(getIntent().getStringExtra("keyword"));
        }
    }

    @Override
    protected void onViewsReady() {
        // Fills the empty view with a no-data tip using search-specific text, only if the base
        // class provided emptyLayout.
        if (emptyLayout != null) {
            View noDataView = layoutInflater.inflate(R.layout.tip_no_data, null);
            if (noDataView != null) {
                View nodata = noDataView.findViewById(R.id.no_data_img);
                AndroidUtils.setBackgroundResourceCompat(nodata, R.drawable.no_data);
                TextView nodataText = (TextView) noDataView.findViewById(R.id.no_data_text);
                nodataText.setText(R.string.tip_no_search_goods);
                emptyLayout.addView(noDataView);
            }
        }
    }
}
