/*
 * Groups the views of one goods cell. It has fields only and no logic, so whoever creates it must
 * assign each view.
 */
package com.dralalio.app.android.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one goods cell of a MediaGoodsListItemView.
 */
class GoodsItemHolder {

    LinearLayout layout;
    CYZSDraweeView goodsImage;
    LinearLayout priceLayout;
    TextView price;
    TextView originPrice;
    TextView saleCount;
    View discountInfoLayout;
    TextView discount;
    View subDivider;
    View shippingFree;
    View soldOutLayout;
}
