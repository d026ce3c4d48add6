/*
 * Shows one tab of orders filtered by a status array, paging them through an AwardOrderSource into
 * an OrderListAdapter with refresh by pulling from the start. The status array and the empty-list
 * tip travel in the arguments bundle, so a recreated fragment rebuilds the same source. Loaded
 * data can show the host activity's award tip. Tapping an order opens either payment or the order
 * detail, depending on its status and on whether every item can still be bought.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.data.AwardOrderSource;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.ui.base.fragment.BaseListFragment;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.order.detail.CYZSOrderDetailActivity;
import com.dralalio.app.android.ui.page.order.pay.MyPayActivity;
import com.dralalio.common.util.ScreenUtils;

import com.dralalio.app.android.bean.CYZSOrder$Group;
public class OrderListFragment extends BaseListFragment {
    private AwardOrderSource orderListModel;
    private String noDataTip;

    /**
     * status is stored as given, so a call with no status values passes an empty array to the
     * source.
     */
    public static OrderListFragment newInstance(String noDataTip, int... status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray("status", status);
        bundle.putString("noDataTip", noDataTip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again in onResume so this page id is restored whenever the list comes back to the
        // front.
        AppContext.fromPageId = 13;
        // The source is built only once per instance, from the arguments written by newInstance.
        if (orderListModel == null) {
            Bundle bundle = getArguments();
            int[] status = bundle.getIntArray("status");
            noDataTip = bundle.getString("noDataTip");
            orderListModel = new AwardOrderSource(activity, status);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppContext.fromPageId = 13;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int margin = ScreenUtils.dpToPx(10.0F);
        refreshListView.getRefreshableView().setDivider(null);
        // The 10dp side margins apply only when the list has layout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshListView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(margin, 0, margin, 0);
        }
    }

    @Override
    protected void initAdapter() {
        if (adapter == null) {
            adapter = new OrderListAdapter(activity, orderListModel.dataList);
        }
    }

    @Override
    protected void fillHeaderLayout(RelativeLayout array) {

    }

    @Override
    protected void fetchFirstPage() {
        orderListModel.load(createLoadTask(orderListModel));
    }

    @Override
    protected void fetchNextPage() {
        orderListModel.loadMore(createLoadTask(orderListModel));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Does nothing until onCreate has built the source; otherwise it refreshes from the first
     * page, with OrderListRefreshCallback receiving the result.
     */
    @Override
    public void reloadFirstPage() {
        if (orderListModel != null) {
            orderListModel.refresh(createLoadTask(orderListModel, false, new OrderListRefreshCallback(this)));
        }
    }

    @Override
    protected void onFooterLayoutReady(RelativeLayout rl) {
        // Each tab gets its own empty view, disabled and labelled with that tab's tip, appended to
        // footerContainer.
        View emptyView = layoutInflater.inflate(R.layout.fragment_empty_layout, null);
        emptyView.setEnabled(false);
        TextView noDataTipView = (TextView) emptyView.findViewById(R.id.noDataTipView);
        noDataTipView.setText(noDataTip);
        footerContainer.addView(emptyView);
    }

    @Override
    protected void onDataLoaded(DataMessage msg, BaseDataLoader loader, boolean isFirstPage, ListLoadCallback listLoadCallback) {
        super.onDataLoaded(msg, loader, isFirstPage, listLoadCallback);
        // The award tip is shown only after the base handling, only when the loader reports page
        // 2, and only when the host is MyOrderActivity.
        if (loader.getCurrentPage() == 2) {
            if (activity != null && activity instanceof MyOrderActivity) {
                ((MyOrderActivity) activity).showAwardTip(orderListModel.awardInfo);
            }
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of adapter indices, so position 1 maps to the first order.
        // A null item or a detached fragment ends the click here.
        CYZSOrder order = (CYZSOrder) adapter.getItem(position - 1);
        if (order == null || getContext() == null) {
            return;
        }
        // A status 1 order goes to payment only if every SKU in every group can still be bought.
        // One unbuyable SKU, for example in the second of two groups, sends the user to the detail
        // page instead. An order with no groups counts as buyable.
        if (order.status == 1) {
            boolean canBuy = true;
            for (CYZSOrder$Group group : order.groups) {
                for (OrderSKU item : group.skuList) {
                    if (!item.canBuy) {
                        canBuy = false;
                        break;
                    }
                }
                if (!canBuy) {
                    break;
                }
            }
            if (!canBuy) {
                CYZSOrderDetailActivity.start(activity, order.orderId, false);
            } else {
                // 13 is the same page id this fragment stores in AppContext.fromPageId.
                MyPayActivity.start(activity, order.orderId, null, 13);
            }
        } else {
            CYZSOrderDetailActivity.start(activity, order.orderId, false);
        }
    }
}
