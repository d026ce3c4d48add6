/*
 * Holds one goods card's child views. GoodsCardAdapter.bindItemView fills it and stores it as the
 * view's tag so fillItemView can skip repeated lookups; each field stays null until then.
 */
package com.dralalio.app.android.ui.suitlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class GoodsCardViewHolder {
    final GoodsCardAdapter adapter;
    View cartContent;
    View imageLayout;
    CYZSDraweeView image;
    ImageView likeIcon;
    TextView nameText;
    TextView priceText;
    TextView originPriceText;
    View collectView;
    TextView likeCountText;
    TextView discountText;
    TextView soldOutText;
    TextView buyText;
    ChuanyiTagView tagView;

    GoodsCardViewHolder(GoodsCardAdapter adapter) {
        this.adapter = adapter;
    }
}
