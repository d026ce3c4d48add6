/*
 * Caches the child views of one GoodsAdapter row so that bindItem and CollectClickListener can
 * reach them directly. GoodsAdapter.bindView fills these fields; the constructor sets only the
 * adapter.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class GoodsViewHolder {
    final GoodsAdapter adapter;
    View container;
    View imageContainer;
    CYZSDraweeView image;
    ImageView collectIcon;

    TextView nameView;
    TextView priceView;
    TextView originPriceView;
    View collectButton;
    TextView collectCountView;
    TextView discountView;
    TextView descriptionView;
    TextView soldOutView;


    ChuanyiTagView tagView;

    GoodsViewHolder(GoodsAdapter adapter) {
        this.adapter = adapter;
    }


}
