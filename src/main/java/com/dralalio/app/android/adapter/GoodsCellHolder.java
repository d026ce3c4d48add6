/*
 * Keeps the image, name, price and tag views of one product cell. GoodsRowHolder holds two of
 * these, filled by initLeftCell and initRightCell.
 */
package com.dralalio.app.android.adapter;

import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class GoodsCellHolder {
    final GoodsGridAdapter adapter;

    CYZSDraweeView image;

    TextView priceText;
    TextView nameText;
    ChuanyiTagView tagView;

    GoodsCellHolder( GoodsGridAdapter gridAdapter ) {
        adapter = gridAdapter;
    }

}
