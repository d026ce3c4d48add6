/*
 * Plain view cache for one waterfall cell. WaterfallGoodsAdapter.bindView fills it and stores it
 * as the row tag, and the collect listener uses it to update the icon and count.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class WaterfallViewHolder {

    /**
     * This is the adapter that created the holder; it is set once and never changed.
     */
    final WaterfallGoodsAdapter adapter;

    CYZSDraweeView image;

    // 收藏点击区域
    View clickArea;

    ChuanyiTagView tagView;

    // 收藏icon
    ImageView collectIcon;

    // 收藏数字
    TextView collectCountText;

    // 价格
    TextView priceText;

    /**
     * This view opens the goods detail page; bindItem gives it a new listener on each bind.
     */
    View detailArea;

    WaterfallViewHolder(WaterfallGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
