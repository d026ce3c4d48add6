/*
 * Holds the views of one grid goods row and fills them in bind. It sizes the image and container
 * from the adapter, loads the goods and shop images, and sets the price and description. It also
 * attaches listeners for the detail page and the poster's page, then shows or hides a tag icon.
 * Both listeners get this holder and reach the adapter's sort settings through it when tapped.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class GridGoodsViewHolder extends RecyclerView.ViewHolder {

    final GridGoodsAdapter adapter;
    View itemView;
    CYZSDraweeView imageView;
    CYZSDraweeView shopImageView;
    TextView priceView,descriptionView;
    ChuanyiTagView tagView;
    View container;

    public GridGoodsViewHolder(GridGoodsAdapter adapter,View itemView) {
        super(itemView);

        this.adapter=adapter;
        this.itemView=itemView;

        imageView=(CYZSDraweeView)itemView.findViewById(R.id.tv_goods_logo);
        shopImageView=(CYZSDraweeView)itemView.findViewById(R.id.tv_shop_logo);
        priceView=(TextView)itemView.findViewById(R.id.tv_now_price);
        descriptionView=(TextView)itemView.findViewById(2131755663);
        tagView=(ChuanyiTagView)itemView.findViewById(R.id.tv_good_label);
        container=itemView.findViewById(2131755517);
    }

    public void bind(CYZSGoods goodsInfo,int position) {
        // Each row gets its own copy of the adapter's params, so layout values stay per row.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(adapter.itemLayoutParams));
        // The container's existing layout params are edited in place to take the adapter's
        // itemWidth.
        container.getLayoutParams().width=adapter.itemWidth;

        // The goods image is requested at size 300, while the shop image goes through the default
        // loader.
        ImageLoadUtils.loadImageSized(goodsInfo.image,imageView,300);
        ImageLoadUtils.loadImage(goodsInfo.shopImage,shopImageView);
        priceView.setText(adapter.resources.getString(R.string.price_format, String.valueOf(goodsInfo.price)));

        descriptionView.setText(goodsInfo.description);
        // New listeners on each bind replace those left by the row's previous item.
        itemView.setOnClickListener(new GridDetailClickListener(this,goodsInfo));

        shopImageView.setOnClickListener(new AvatarClickListener(this,goodsInfo));


        // A missing icon entry or an empty icon value hides the tag view, so a recycled row
        // doesn't keep an old tag.
        CYZSIcon icon = AppContext.icons.get(goodsInfo.iconId);

        if (icon != null && !TextUtils.isEmpty(icon.icon)) {

            tagView.applyIconLayout(0,icon);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }

    }

}
