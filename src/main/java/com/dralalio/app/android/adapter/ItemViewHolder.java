/*
 * Groups the root, cover image, title, tag, subtitle, label, price and count views of one goods
 * item, along with the GoodsAdapter that owns them.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class ItemViewHolder {

    final GoodsAdapter owner;

    View rootView;
    CYZSDraweeView coverImage;
    TextView titleText;
    ChuanyiTagView tagView;
    TextView subtitleText;
    TextView labelText;
    TextView priceText;
    TextView countText;

    ItemViewHolder(GoodsAdapter owner) {
        this.owner = owner;
    }
}
