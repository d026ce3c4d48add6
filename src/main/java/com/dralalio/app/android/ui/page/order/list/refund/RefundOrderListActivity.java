/*
 * Shows refund orders in a pull-to-refresh list built on BaseListActivity. initAdapter builds an
 * AwardOrderSource and an OrderListAdapter over the source's dataList, so the adapter shows
 * whatever the source loads. initAdapter must run before onCreate's first refresh, because that
 * refresh dereferences the source. The refresh, load-more and reload hooks each pass the source a
 * callback from createCallback. Tapping a row opens that order's detail screen.
 */
package com.dralalio.app.android.ui.page.order.list.refund;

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
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.data.AwardOrderSource;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.order.detail.CYZSOrderDetailActivity;
import com.dralalio.app.android.ui.page.order.list.OrderListAdapter;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

public class RefundOrderListActivity extends BaseListActivity {

    private AwardOrderSource dataSource;

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RefundOrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pullRefreshList.getRefreshableView().setDivider(null);
        // Sets a 10 dp inset on the left, top and right with no bottom margin. The params are
        // changed only when the view already has them.
        int margin = ScreenUtils.dpToPx(10.0f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.pullRefreshList.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(margin, margin, margin, 0);
        }
        this.dataSource.refresh(createCallback(this.dataSource));
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected String getPageUrlPath() {
        return "refundorder";
    }

    @Override
    protected void postStatus(int count) {
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return this.scrollListener;
    }

    @Override
    protected void initAdapter() {
        // The null checks let a repeated call keep the existing source and adapter instead of
        // replacing the list the adapter is bound to.
        if (this.dataSource == null) {
            this.dataSource = new AwardOrderSource(this, 64);
        }
        if (this.adapter == null) {
            this.adapter = new OrderListAdapter(this, this.dataSource.dataList);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // ListView positions include header rows, so taps on headers are ignored and other
        // positions are shifted by the header count; with one header, position 3 maps to adapter
        // item 2.
        int headerViewsCount = this.pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (position < headerViewsCount) {
            return;
        }
        CYZSOrder cYZSOrder = (CYZSOrder) this.adapter.getItem(position - headerViewsCount);
        if (cYZSOrder != null) {
            CYZSOrderDetailActivity.start(this, cYZSOrder.orderId, false);
        }
    }

    @Override
    protected void onLoadingLayoutReady(RelativeLayout relativeLayout) {
        View inflate = this.layoutInflater.inflate(R.layout.common_listview_tail_tip_view, null);
        inflate.setEnabled(false);
        AndroidUtils.setBackgroundResourceCompat(inflate.findViewById(R.id.listViewTailTipLine), R.drawable.order_line_gradient);
        ((TextView) inflate.findViewById(R.id.listViewTailTipText)).setText(R.string.order_list_tail_tip);
        this.loadingLayout.addView(inflate);
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout relativeLayout) {
        View inflate = this.layoutInflater.inflate(R.layout.refund_order_list_header_view, null);
        // The height comes from a dimension resource.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) this.resources.getDimension(R.dimen.refund_order_list_header_height));
        if (inflate != null) {
            ((TextView) inflate.findViewById(R.id.tvTips)).setText(R.string.refund_service);
            relativeLayout.addView(inflate, layoutParams);
        }
    }

    @Override
    protected void requestData() {
        // Uses the two-argument callback with true, unlike the other loads in this class.
        this.dataSource.refresh(createCallback(this.dataSource, true));
    }

    @Override
    protected void loadMoreData() {
        this.dataSource.loadMore(createCallback(this.dataSource));
    }

    @Override
    public void refresh() {
        // Calls load rather than refresh on the source, with the same one-argument callback as
        // load-more.
        this.dataSource.load(createCallback(this.dataSource));
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }
}
