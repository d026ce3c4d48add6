/*
 * Holds the views of one goods list row. The constructor looks up each field's view once by id, so
 * the adapter's bind code can fill in the image, tag, collect button and count, name, description,
 * prices and sold-out text without searching the row again.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class GoodsListViewHolder extends RecyclerView.ViewHolder {

    final GoodsListAdapter adapter;

    // 标签
    ChuanyiTagView tagView;

    CYZSDraweeView image;

    View imageContainer;

    // 售罄相关
    TextView soldOutText;

    // 收藏按钮
    View collectButton;

    // 收藏icon
    ImageView collectIcon;

    // 收藏数字
    TextView collectCountText;

    // 名字
    TextView nameText;

    // 描述
    TextView descriptionText;

    // 价格相关
    TextView priceText;

    /**
     * Discount and original price belong with priceText in the price group of the row.
     */
    TextView discountText;

    TextView originPriceText;


    /**
     * Row region looked up from the detail_layout id, the area that leads to the goods detail.
     */
    View detailArea;


    public GoodsListViewHolder(GoodsListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        detailArea = view.findViewById(R.id.detail_layout);
        imageContainer = view.findViewById(R.id.goods_image_container);
        // These casts throw ClassCastException while the holder is built if the layout ids point
        // to other widget types.
        image = (CYZSDraweeView) view.findViewById(R.id.goods_image);
        collectIcon = (ImageView) view.findViewById(R.id.goods_collect_icon);
        // 标签
        tagView = (ChuanyiTagView) view.findViewById(R.id.goods_items_icon_view);

        nameText = (TextView) view.findViewById(R.id.name);
        priceText = (TextView) view.findViewById(R.id.price);
        originPriceText = (TextView) view.findViewById(R.id.origin_price);
        collectButton = view.findViewById(R.id.goods_collect_button);
        collectCountText = (TextView) view.findViewById(R.id.goods_collect_count);
        discountText = (TextView) view.findViewById(R.id.discount);
        descriptionText = (TextView) view.findViewById(R.id.description);
        // The sold-out label is looked up last; the lookup order has no effect, since each lookup
        // is independent.
        soldOutText = (TextView) view.findViewById(R.id.sold_out_text);
    }
}
