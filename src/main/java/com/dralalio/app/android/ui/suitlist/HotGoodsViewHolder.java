/*
 * Holds one hot goods card's views, found once in the constructor, and fills them in bind for each
 * position. Binding applies the adapter's shared image size, loads the product image at size 300
 * and the shop avatar, and shows price and description. It also sets click listeners for the card
 * and avatar, and shows the icon tag only when one is configured.
 */
package com.dralalio.app.android.ui.suitlist;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

class HotGoodsViewHolder extends RecyclerView.ViewHolder {
    final HotGoodsAdapter adapter;
    View itemView;
    CYZSDraweeView image;
    CYZSDraweeView avatar;
    TextView priceText;
    TextView descText;
    ChuanyiTagView tagView;
    View bottomLay;

    public HotGoodsViewHolder(HotGoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;

        image = (CYZSDraweeView) itemView.findViewById(R.id.img);
        avatar = (CYZSDraweeView) itemView.findViewById(R.id.avatar);
        priceText = (TextView) itemView.findViewById(R.id.price);
        descText = (TextView) itemView.findViewById(R.id.desc);
        tagView = (ChuanyiTagView) itemView.findViewById(R.id.chuanyi_tag);
        bottomLay = itemView.findViewById(R.id.bottom_lay);
    }

    public void bind(CYZSGoods goods, int position) {
        // Every holder gets the same LayoutParams instance, and the bottom row's width is written
        // straight into its existing params without calling setLayoutParams.
        image.setLayoutParams(adapter.imageLayoutParams);
        bottomLay.getLayoutParams().width = adapter.itemWidth;
        ImageLoadUtils.loadImageSized(goods.image, image, 300);
        ImageLoadUtils.loadImage(goods.shopImage, avatar);
        priceText.setText(adapter.resources.getString(R.string.good_price, String.valueOf(goods.price)));
        descText.setText(goods.description);
        // Both listeners are recreated on each bind, so they carry the goods currently shown
        // rather than one from an earlier position.
        itemView.setOnClickListener(new GoodsDetailOpenClick(this, goods));
        avatar.setOnClickListener(new GoodsAvatarClick(this, goods));

        // Shown only when AppContext.icons maps iconId to an entry with a non-empty icon;
        // otherwise GONE, which resets a recycled card.
        CYZSIcon cyzsIcon = AppContext.icons.get(goods.iconId);
        if (cyzsIcon != null && !TextUtils.isEmpty(cyzsIcon.icon)) {
            tagView.applyIconLayout(0, cyzsIcon);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }
}
