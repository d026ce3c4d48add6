/*
 * Plain holder for one order row: references to the row's child views, that row's SKU list and the
 * adapter that owns it. It has no logic of its own, so its fields are set and read by other code.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.widget.OrderGoodsItemView;
import com.dralalio.app.android.widget.SkuUserItemView;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;

class OrderViewHolder {
    View rootView;
    TextView statusText;
    View headerView;
    View footerView;
    View actionBar;
    View bottomBar;
    View dividerView;
    View emptyView;
    TextView totalPriceText;
    View expandView;
    SkuUserItemView skuUserView;
    LinearLayout goodsContainer;
    OrderGoodsItemView firstGoodsView;
    OrderGoodsItemView secondGoodsView;
    ImageView thumbnailImage;
    TextView timeText;
    TextView countText;
    TextView priceText;
    View extraView;
    ShapeTextView actionButton;
    ShapeTextView secondActionButton;
    final OrderListAdapter adapter;
    /**
     * Starts as an empty list rather than null, so reading it before any SKUs are added sees zero
     * entries.
     */
    ArrayList<OrderSKU> skuList = new ArrayList<>();

    OrderViewHolder(OrderListAdapter orderListAdapter) {
        this.adapter = orderListAdapter;
    }
}
