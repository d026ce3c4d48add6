/*
 * Holds the views of one two-column goods row, so the adapter can rebind a recycled row from its
 * tag without looking the views up again.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class GoodsViewHolder {

    final BrandStreetGoodsAdapter adapter;
    CYZSGoodsItemLay leftItem;
    CYZSGoodsItemLay rightItem;

    View badgeView;
    LinearLayout dateLayout;
    TextView dateText;

    GoodsViewHolder(BrandStreetGoodsAdapter adapter) {
        this.adapter = adapter;
    }

}
