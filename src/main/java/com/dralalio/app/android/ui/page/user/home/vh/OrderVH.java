/*
 * Displays the order summary: five badges show per-state order counts, and six areas are tappable
 * (all orders plus one per state). findView attaches each area's listener once, passing this
 * holder. bindTo copies each count into its badge, shows the badge only for a positive count, and
 * skips the work when the same model instance is bound again.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class OrderVH extends BaseViewHolder<MinePageAdapterModel.OrderVHModel> {
    private TextView orderToPayTextView;
    private TextView orderToSendTextView;
    private TextView orderToReceiveTextView;
    private TextView orderToEvaluateTextView;
    private TextView orderToCancelTextView;
    /**
     * Holds the last bound model and is compared by reference in bindTo.
     */
    private MinePageAdapterModel.OrderVHModel vhModel;

    public OrderVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_mine_order);
    }

    @Override
    public void findView(View view) {
        orderToPayTextView = (TextView) view.findViewById(R.id.to_pay);
        orderToSendTextView = (TextView) view.findViewById(R.id.to_send);
        orderToReceiveTextView = (TextView) view.findViewById(R.id.to_receive);
        orderToEvaluateTextView = (TextView) view.findViewById(R.id.to_evaluate);
        orderToCancelTextView = (TextView) view.findViewById(R.id.to_cancel);

        // Listeners are attached once per holder here, not on each bind; each one gets this holder
        // rather than a model.
        view.findViewById(R.id.all_orders).setOnClickListener(new AllOrdersClickListener(this));
        view.findViewById(R.id.to_pay_layout).setOnClickListener(new UnpaidOrdersClickListener(this));
        view.findViewById(R.id.to_send_layout).setOnClickListener(new UnshippedOrdersClickListener(this));
        view.findViewById(R.id.to_receive_layout).setOnClickListener(new ReceivedOrdersClickListener(this));
        view.findViewById(R.id.to_evaluate_layout).setOnClickListener(new EvaluatedOrdersClickListener(this));
        view.findViewById(R.id.to_cancel_layout).setOnClickListener(new RefundOrdersClickListener(this));

    }

    @Override
    public void bindTo(MinePageAdapterModel.OrderVHModel orderVHModel, int position) {
        if (this.vhModel != orderVHModel) {
            this.vhModel = orderVHModel;
            // With no counts model, every badge keeps what it showed before. Because vhModel was
            // already updated, binding the same object again will not retry.
            if (orderVHModel.orderStatusCountsModel != null) {
                // Example: notPaid 3 shows "3" on the to_pay badge, and 0 or a negative value
                // hides it. The same rule maps notShipped to to_send, shipped to to_receive,
                // canComment to to_evaluate and refund to to_cancel.
                if (orderVHModel.orderStatusCountsModel.notPaid > 0) {
                    orderToPayTextView.setText(String.valueOf(orderVHModel.orderStatusCountsModel.notPaid));
                    orderToPayTextView.setVisibility(View.VISIBLE);
                } else {
                    orderToPayTextView.setVisibility(View.GONE);
                }
                if (orderVHModel.orderStatusCountsModel.notShipped > 0) {
                    orderToSendTextView.setText(String.valueOf(orderVHModel.orderStatusCountsModel.notShipped));
                    orderToSendTextView.setVisibility(View.VISIBLE);
                } else {
                    orderToSendTextView.setVisibility(View.GONE);
                }
                if (orderVHModel.orderStatusCountsModel.shipped > 0) {
                    orderToReceiveTextView.setText(String.valueOf(orderVHModel.orderStatusCountsModel.shipped));
                    orderToReceiveTextView.setVisibility(View.VISIBLE);
                } else {
                    orderToReceiveTextView.setVisibility(View.GONE);
                }
                if (orderVHModel.orderStatusCountsModel.canComment > 0) {
                    orderToEvaluateTextView.setText(String.valueOf(orderVHModel.orderStatusCountsModel.canComment));
                    orderToEvaluateTextView.setVisibility(View.VISIBLE);
                } else {
                    orderToEvaluateTextView.setVisibility(View.GONE);
                }
                if (orderVHModel.orderStatusCountsModel.refund > 0) {
                    orderToCancelTextView.setText(String.valueOf(orderVHModel.orderStatusCountsModel.refund));
                    orderToCancelTextView.setVisibility(View.VISIBLE);
                } else {
                    orderToCancelTextView.setVisibility(View.GONE);
                }
            }
        }
    }
}
