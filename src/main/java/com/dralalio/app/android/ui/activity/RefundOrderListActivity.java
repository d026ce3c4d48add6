/*
 * Shows a pull-to-refresh list of orders backed by an OrderListData source, filling in the hooks
 * that BaseListActivity calls. initAdapter creates the data source and an OrderAdapter over its
 * orderList, and onCreate starts the first load through it. Pulling down refreshes, while pulling
 * up and onLoadMore each fetch more data through different OrderListData calls. Tapping a row
 * opens the order detail screen for that order's id.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.OrderAdapter;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.data.OrderListData;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * 退款订单列表
 */
public class RefundOrderListActivity extends BaseListActivity {

    /**
     * Data source for the list. It is assigned only in initAdapter, so it must exist before
     * onCreate's refresh and before any pull callback.
     */
    private OrderListData orderData;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        ((ListView)listView.getRefreshableView()).setDivider(null);
        // A 10 dp margin is set on the left, top and right of the list. The bottom stays 0 so the
        // list reaches the screen edge.
        int margin = ScreenUtils.dpToPx(10.0F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(margin, margin, margin, 0);
        }
        // The first load runs once the list is laid out. It uses the plain load callback rather
        // than the pull-refresh one.
        orderData.refresh(createLoadCallback());
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void onPageSelected(int index) {
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected void initAdapter() {
        // Both objects are created lazily and only once. The adapter is built over
        // orderData.orderList, so orderData has to be created first.
        if (orderData == null)
            orderData = new OrderListData(this, 64);
        if (adapter == null) {
            adapter = new OrderAdapter(this, orderData.orderList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from the ListView include header rows. These are skipped and the rest are
        // shifted, so with one header, position 1 maps to adapter item 0.
        int offset = ((ListView)listView.getRefreshableView()).getHeaderViewsCount();
        if (position < offset) {
            return;
        }
        position -= offset;
        CYZSOrder order = (CYZSOrder) adapter.getItem(position);
        // A null item is ignored instead of opening a detail screen.
        if (order != null) {
            CYZSOrderDetailActivity.launch(this, order.orderId, false);
        }
    }

    @Override
    protected void showEmptyView(RelativeLayout parent) {
        // The empty-state view is disabled and shows a fixed image and text.
        View noDataView = inflater.inflate(R.layout.tip_no_data, null);
        noDataView.setEnabled(false);
        BundleUtils.setImage(noDataView.findViewById(R.id.no_data_img), R.drawable.no_data);
        ((TextView) noDataView.findViewById(R.id.no_data_text)).setText(R.string.no_order_to_cancel_record);
        parent.addView(noDataView);
    }

    @Override
    protected void onPullDownRefresh() {
        // A pull-down reloads from the start and passes true as the callback's extra flag.
        orderData.refresh(createCallback(orderData, true));
    }

    @Override
    protected void onPullUpRefresh() {
        orderData.loadMore(createCallback(orderData));
    }

    @Override
    public void onLoadMore() {
        // The load-more trigger calls loadNextPage, while a pull-up gesture calls loadMore.
        orderData.loadNextPage(createCallback(orderData));
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RefundOrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void addHeaderView(RelativeLayout parent) {
        // The title bar uses the header_height dimension as its height. It is added only if
        // inflation returned a view.
        View titleView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int)resources.getDimension(R.dimen.header_height));
        if (titleView != null) {
            ((TextView) titleView.findViewById(R.id.title_txt)).setText(R.string.order_to_cancel);
            parent.addView(titleView, param);
        }
    }

    @Override
    public void goBack(View v) {
        super.goBack(v);
    }
}
