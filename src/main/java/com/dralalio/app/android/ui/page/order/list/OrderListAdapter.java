/*
 * Binds each order in the list to a row. bindView looks up the row's child views once and stores
 * them in a holder set as the view's tag, and bindItem fills a holder from a CYZSOrder. bindItem
 * sets the seller header, price and item count, lays out up to two goods rows, then picks labels,
 * texts and tap handlers from the order status. Each handler is a small listener that keeps this
 * adapter and the row position and reads the order from the list when used. cancelOrder is the
 * shared entry for both cart dialog buttons and starts the cancel request whose callback removes
 * the row.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.GroupInfo;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.OrderController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.widget.OrderGoodsItemView;
import com.dralalio.app.android.widget.SkuUserItemView;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

import com.dralalio.app.android.bean.CYZSOrder$Group;
import com.dralalio.app.android.bean.GroupInfo$FinalStatus;
public class OrderListAdapter extends AbstractListAdapter{

    /**
     * Package-visible so the remind and receive listeners can send their requests through this
     * controller instance.
     */
    OrderController orderController;
    /**
     * Per-bind scratch flag: reset to true at the start of bindItem and read later in
     * bindStatusButtons for the same order, so it only holds meaning within one bindItem call.
     */
    private boolean allSkuCanBuy;

    public OrderListAdapter(Context context, List<CYZSOrder> data) {
        super(context, data);
        // Fetched with the list's context; cancelOrder instead gets an instance from the
        // application's base context.
        orderController = OrderController.getInstance(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_list_item;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void bindView(View convertView, int position) {
        // Builds a fresh holder, fills it with the row's child views and stores it as the view's
        // tag.
        OrderViewHolder viewHolder = new OrderViewHolder(this);
        viewHolder.rootView = convertView.findViewById(R.id.bottom_layout);
        viewHolder.statusText = (TextView) convertView.findViewById(R.id.goods_payment);
        viewHolder.headerView = convertView.findViewById(R.id.pay_status_right);
        viewHolder.footerView = convertView.findViewById(R.id.whether_exc_return);
        viewHolder.actionBar = convertView.findViewById(R.id.whether_wait_pay);
        viewHolder.bottomBar = convertView.findViewById(R.id.whether_receive);
        viewHolder.dividerView = convertView.findViewById(R.id.view_return);
        viewHolder.emptyView = convertView.findViewById(R.id.status);
        viewHolder.totalPriceText = (TextView) convertView.findViewById(R.id.totalAmount);
        viewHolder.expandView = convertView.findViewById(R.id.goods_group_more);
        viewHolder.skuUserView = (SkuUserItemView) convertView.findViewById(R.id.smooth_item);
        viewHolder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.goods_group);
        viewHolder.firstGoodsView = (OrderGoodsItemView) convertView.findViewById(R.id.goods_group_one);
        viewHolder.secondGoodsView = (OrderGoodsItemView) convertView.findViewById(R.id.goods_group_two);
        viewHolder.thumbnailImage = (ImageView) convertView.findViewById(R.id.payment_list_show_img);
        viewHolder.timeText = (TextView) convertView.findViewById(R.id.delete_tips_text_view);
        viewHolder.countText = (TextView) convertView.findViewById(R.id.goods_total_amount);
        viewHolder.priceText = (TextView) convertView.findViewById(R.id.top_order_text);
        viewHolder.extraView = convertView.findViewById(R.id.speed_delivery);
        // The two action buttons get handlers and text only in the open group-buy case of
        // bindStatusButtons.
        viewHolder.actionButton = (ShapeTextView) convertView.findViewById(R.id.full_delivery_execution);
        viewHolder.secondActionButton = (ShapeTextView) convertView.findViewById(R.id.soldout_pints);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void bindItem(Object holder, Object data, int position) {
        // Anything that is not a CYZSOrder, null included, leaves the row untouched.
        if(data == null || !(data instanceof CYZSOrder)){
            return;
        }
        CYZSOrder order = (CYZSOrder) data;
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        // Both the flag and the holder's SKU list are reset on each bind so values from an earlier
        // bind of the same holder do not carry over.
        this.allSkuCanBuy = true;
        viewHolder.skuList.clear();
        final int count = order.groups.size();
        // With exactly one group the header shows that group's user; with several groups, or none,
        // only the name is hidden and the user data bound earlier stays.
        if(count == 1){
            CYZSOrder$Group group = order.groups.get(0);
            viewHolder.skuUserView.bind(group.userName, group.avatar, group.brandAuth, group
                    .userId, group.userType, group.avatarLink);
            viewHolder.skuUserView.setExtraVisible(StringUtils.isBitSet(order.isAgent, 1));
            viewHolder.skuUserView.setNameVisible(true);
        } else {
            viewHolder.skuUserView.setNameVisible(false);
        }
        viewHolder.skuUserView.setState(2);
        viewHolder.skuUserView.hideCheck();
        viewHolder.skuUserView.setDividerBackground(R.drawable
                .order_item_divider_smooth);
        // timeText carries the order price, rounded to two decimal places after a currency sign.
        viewHolder.timeText.setText("￥" + StringUtils.roundDecimal(order.price, 2));
        // The thumbnail is hidden only on the last row, where position equals computeCount() - 1;
        // with 5 rows, only position 4 hides it.
        viewHolder.thumbnailImage.setVisibility(position == computeCount() - 1 ? View
                .GONE : View.VISIBLE);
        // Gathers every SKU from every group into the holder list and clears allSkuCanBuy as soon
        // as a SKU cannot be bought; the break only ends the scan of the current group, which is
        // enough because nothing in the loop sets the flag back to true.
        for (CYZSOrder$Group group : order.groups) {
            viewHolder.skuList.addAll(group.skuList);
            List<OrderSKU> skuList = group.skuList;
            for (OrderSKU sku : skuList) {
                if(!sku.canBuy){
                    this.allSkuCanBuy = sku.canBuy;
                    break;
                }
            }
        }
        // The count is the total number of SKU entries across all groups; groups with 2 and 3 SKUs
        // show 5.
        viewHolder.countText.setText(resources.getString(R.string.goods_total_amounts, viewHolder.skuList.size()));
        bindSkuList(viewHolder, order);
        // Status is bound last because it reads allSkuCanBuy, which the loop above has just set
        // for this order.
        bindStatusButtons(viewHolder, order, position);
    }

    private void bindStatusButtons(OrderViewHolder viewHolder, CYZSOrder order, int position) {
        // Hides the shared pieces and clears priceText first so each case below starts from a
        // known state and shows only what it needs.
        viewHolder.rootView.setVisibility(View.GONE);
        viewHolder.totalPriceText.setVisibility(View.GONE);
        viewHolder.footerView.setVisibility(View.GONE);
        viewHolder.emptyView.setVisibility(View.GONE);
        viewHolder.extraView.setVisibility(View.GONE);
        viewHolder.priceText.setText("");
        // Status is matched exactly against the powers of two from 1 to 128; any other value, such
        // as one with two bits set, falls to default and keeps only the resets above.
        switch (order.status) {
            case 1:
                viewHolder.skuUserView.setLabel(resources.getString(R.string.wait_pay), resources.getColor(R.color.txt_color_red));
                if (order.canBuy()) {
                    viewHolder.statusText.setText(resources.getString(R.string.whether_exc_execution));
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.statusText.setVisibility(View.GONE);
                }
                viewHolder.priceText.setText(order.statusDes);
                viewHolder.rootView.setVisibility(View.VISIBLE);
                viewHolder.headerView.setVisibility(View.VISIBLE);
                // Only when every SKU across all groups is buyable does statusText get shown and
                // wired to the pay screen; the cart dialog handler on headerView is attached
                // either way.
                if (allSkuCanBuy) {
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setOnClickListener(createPayListener(position));
                }
                viewHolder.headerView.setOnClickListener(createCartListener(position));
                return;
            case 2:
                // A positive overseas shipping time takes precedence over both the group-buy
                // branch and the plain paid branch.
                if (order.overseasShippingTime>0){
                    viewHolder.skuUserView.setLabel(resources.getString(R.string.goods_overseas_handle_order), resources.getColor(R.color.txt_color_red));
                    viewHolder.totalPriceText.setText(resources.getString(R.string.overseas_total_price_paid));
                    viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                    return;
                }
                // Group-buy orders with group info take their label from resolveGroupStatus; a
                // DEFAULT result returns with only the resets applied rather than falling through
                // to the plain paid label.
                if (order.isGroupBuy && order.groupInfo != null) {
                    GroupInfo$FinalStatus status = resolveGroupStatus(order.groupInfo);
                    if (status == GroupInfo$FinalStatus.OPENING) {
                        viewHolder.skuUserView.setLabel(resources.getString(R.string.order_unshipped_group), resources.getColor(R.color.txt_color_red));
                        // leftUser fills the format argument of the members-lacking text.
                        viewHolder.priceText.setText(resources.getString(R.string.order_group_lack, order.groupInfo.leftUser));
                        viewHolder.extraView.setVisibility(View.VISIBLE);
                        // isNew above zero picks the buy-invite text; zero or below picks the
                        // together-invite text.
                        if (order.isNew > 0) {
                            viewHolder.secondActionButton.setText(R.string.invite_friends_buy);
                        } else {
                            viewHolder.secondActionButton.setText(R.string.invite_friends_together);
                        }
                        viewHolder.secondActionButton.setOnClickListener(createShareListener(position));
                        viewHolder.actionButton.setOnClickListener(createLinkListener(position));
                        return;
                    } else if (status == GroupInfo$FinalStatus.SUCCESS) {
                        viewHolder.skuUserView.setLabel(context.getString(R.string.group_success), resources.getColor(R.color.txt_color_red));
                        viewHolder.totalPriceText.setText(resources.getString(R.string.total_price_paid));
                        viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                        return;
                    } else if (status == GroupInfo$FinalStatus.FAILURE) {
                        viewHolder.skuUserView.setLabel(context.getString(R.string.group_fail), resources.getColor(R.color.txt_red));
                        // failType 1 and 2 each pick a refund text; any other value leaves
                        // priceText empty from the reset.
                        if (order.groupInfo.failType == 1) {
                            viewHolder.priceText.setText(R.string.group_full_refund);
                            return;
                        } else if (order.groupInfo.failType == 2) {
                            viewHolder.priceText.setText(R.string.group_overdue_refund);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                // Reached by paid orders that are neither overseas nor group-buy with group info.
                viewHolder.skuUserView.setLabel(resources.getString(R.string.un_receipt), resources.getColor(R.color
                        .txt_color_red));
                viewHolder.totalPriceText.setText(resources.getString(R.string.total_price_paid));
                viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                return;
            case 4:
                viewHolder.skuUserView.setLabel(resources.getString(R.string.order_paid), resources.getColor(R.color
                        .txt_color_red));
                viewHolder.footerView.setVisibility(View.VISIBLE);
                // The remind handler is attached every time, but the view holding it is shown only
                // when delayed receipt is allowed.
                viewHolder.dividerView.setVisibility(order.canDelayReceive?View.VISIBLE:View.GONE);
                viewHolder.dividerView.setOnClickListener(createRemindListener(position));
                // createCancelListener returns a ReceiveClickListener, so actionBar opens the
                // confirm-receipt dialog.
                viewHolder.actionBar.setOnClickListener(createCancelListener(position));
                viewHolder.bottomBar.setOnClickListener(createReceiveListener(position));
                return;
            case 8:
                viewHolder.skuUserView.setLabel(resources.getString(R.string.no_return_involved), resources
                        .getColor(R.color.txt_red));
                // When comments are allowed, the bottom area is shown with statusText wired to
                // evaluation and headerView hidden; otherwise the whole bottom area stays hidden.
                if (order.canComment) {
                    viewHolder.statusText.setText(resources.getString(R.string
                            .ultra_commodity_evaluation));
                    viewHolder.rootView.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.headerView.setVisibility(View.GONE);
                    viewHolder.statusText.setOnClickListener(createEvaluateListener(position));
                    return;
                }
                viewHolder.rootView.setVisibility(View.GONE);
                return;
            case 16:
                viewHolder.skuUserView.setLabel(resources.getString(R.string.received), resources
                        .getColor(R.color.txt_red));
                // An append-comment order shows only a text; otherwise emptyView becomes the
                // evaluate button when commenting is allowed. Status 128 below follows the same
                // order of checks.
                if (order.isAppendComment) {
                    viewHolder.totalPriceText.setText(resources.getString(R.string
                            .ultra_additional_evaluation));
                    viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                    return;
                } else if (order.canComment) {
                    viewHolder.emptyView.setVisibility(View.VISIBLE);
                    viewHolder.emptyView.setOnClickListener(createEvaluateListener(position));
                    return;
                } else {
                    viewHolder.emptyView.setVisibility(View.GONE);
                    return;
                }
            case 32:
                viewHolder.skuUserView.setLabel(resources.getString(R.string
                        .order_being_returned), resources.getColor(R.color.txt_red));
                viewHolder.totalPriceText.setText(resources.getString(R.string
                        .the_amount_refunded));
                viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                return;
            case 64:
                viewHolder.skuUserView.setLabel(resources.getString(R.string
                        .product_being_returned), resources.getColor(R.color.txt_red));
                viewHolder.totalPriceText.setText(resources.getString(R.string
                        .after_sale_service));
                viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                return;
            case 128:
                viewHolder.skuUserView.setLabel(resources.getString(R.string.finished), resources
                        .getColor(R.color.txt_red));
                if (order.isAppendComment) {
                    viewHolder.totalPriceText.setText(resources
                            .getString(R.string.complete_ultra_additional_evaluation));
                    viewHolder.totalPriceText.setVisibility(View.VISIBLE);
                    return;
                } else if (order.canComment) {
                    viewHolder.emptyView.setVisibility(View.VISIBLE);
                    viewHolder.emptyView.setOnClickListener(createEvaluateListener(position));
                    return;
                } else {
                    viewHolder.emptyView.setVisibility(View.GONE);
                    return;
                }
            default:
        }
    }

    // Combines the group's status and this copy's status into one final state.
    private GroupInfo$FinalStatus resolveGroupStatus(GroupInfo groupInfo) {
        // Only groupStatus 1 can yield OPENING; groupStatus 2 or 4 can end only as SUCCESS or
        // FAILURE. Any other pair, such as groupStatus 4 with copyStatus 1, gives DEFAULT.
        if (groupInfo.groupStatus == 1) {
            if (groupInfo.copyStatus == 1) {
                return GroupInfo$FinalStatus.OPENING;
            } else if (groupInfo.copyStatus == 2) {
                return GroupInfo$FinalStatus.SUCCESS;
            } else if (groupInfo.copyStatus == 3) {
                return GroupInfo$FinalStatus.FAILURE;
            }
        } else if (groupInfo.groupStatus == 2 || groupInfo.groupStatus == 4) {
            if (groupInfo.copyStatus == 2) {
                return GroupInfo$FinalStatus.SUCCESS;
            } else if (groupInfo.copyStatus == 3) {
                return GroupInfo$FinalStatus.FAILURE;
            }
        }
        return GroupInfo$FinalStatus.DEFAULT;
    }

    /**
     * The create methods each return a new listener built from this adapter and the given row
     * position.
     */
    private DebouncedClickListener createPayListener(int position) {
        return new PayClickListener(this, position);
    }

    private DebouncedClickListener createCartListener(int position) {
        return new AddToCartClickListener(this, position);
    }

    private DebouncedClickListener createShareListener(int position) {
        return new ShareClickListener(this, position);
    }

    private DebouncedClickListener createLinkListener(int position) {
        return new GroupLinkClickListener(this, position);
    }

    /**
     * Shared by both cart dialog buttons. It shows loading, sends a click statistic, then asks the
     * server to cancel with 1 or 0 for the cart flag; the same flag and position go to
     * CancelOrderCallback, which removes the row on success.
     */
    void cancelOrder(CYZSOrder order, boolean isAddToCart, int position) {
        ((MyOrderActivity) context).showLoading();
        refreshData();
        // Uses a controller obtained from the application's base context rather than the
        // orderController field.
        OrderController.getInstance(AppContext.baseContext)
                .cancel(order.orderId, isAddToCart?1:0,
                new CancelOrderCallback(this, isAddToCart, position));
    }

    private DebouncedClickListener createEvaluateListener(int position) {
        return new EvaluateClickListener(this, position);
    }

    private DebouncedClickListener createRemindListener(int position) {
        return new RemindClickListener(this, position);
    }

    private DebouncedClickListener createCancelListener(int position) {
        return new ReceiveClickListener(this, position);
    }

    private DebouncedClickListener createReceiveListener(int position) {
        return new OrderItemClickListener(this, position);
    }

    private void bindSkuList(OrderViewHolder viewHolder, CYZSOrder order) {
        // Shows at most two SKU rows. With 5 SKUs, SKUs 0 and 1 both get dividers and the expand
        // view appears; with 2, both show and only the first has a divider; with 1, only the first
        // shows, without a divider. With 0 SKUs nothing here changes, so the views keep their
        // earlier visibility.
        int count = viewHolder.skuList.size();
        if (count > 2) {
            viewHolder.expandView.setVisibility(View.VISIBLE);
            viewHolder.firstGoodsView.setVisibility(View.VISIBLE);
            viewHolder.secondGoodsView.setVisibility(View.VISIBLE);
            OrderSKU firstSKU = viewHolder.skuList.get(0);
            OrderSKU secondSKU = viewHolder.skuList.get(1);
            bindSkuItem(viewHolder.firstGoodsView, order, firstSKU, true);
            bindSkuItem(viewHolder.secondGoodsView, order, secondSKU, true);
        } else if (count > 0) {
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.firstGoodsView.setVisibility(View.VISIBLE);
            OrderSKU firstSKU = viewHolder.skuList.get(0);
            if(count == 2){
                bindSkuItem(viewHolder.firstGoodsView, order, firstSKU, true);
                viewHolder.secondGoodsView.setVisibility(View.VISIBLE);
                OrderSKU secondSKU = viewHolder.skuList.get(1);
                bindSkuItem(viewHolder.secondGoodsView, order, secondSKU, false);
            } else {
                bindSkuItem(viewHolder.firstGoodsView, order, firstSKU, false);
                viewHolder.secondGoodsView.setVisibility(View.GONE);
            }
        }
    }

    private void bindSkuItem(OrderGoodsItemView childView, CYZSOrder order, OrderSKU sku, boolean showDivider) {
        // The second argument is true only for status 32 or 1; the group amount falls back to 0
        // when the order has no group info.
        childView.bind(sku,
                order.status == 32 || order.status == 1,
                order.status, order.isNew, order.isGroupBuy, order.groupInfo == null
                        ? 0 : order.groupInfo.amount);
        if (showDivider) {
            childView.setDividerBackground(R.drawable.divider_left_right_bg);
        } else {
            childView.hideDivider();
        }
    }

    private void refreshData() {
        // Records click subtype 184 with empty extra text; RefreshCallback ignores the result.
        StatisticsController.getInstance(context).statClickSubType(184, 0, "",
                new RefreshCallback(this));
    }
}
