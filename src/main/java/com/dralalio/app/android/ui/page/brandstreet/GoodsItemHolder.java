/*
 * Binds one goods cell, either half of a two-goods row, and looks up its views only once. Each
 * bind resizes the product image, loads both images, fills the price and description, replaces
 * both click handlers and shows or hides the icon tag.
 */
package com.dralalio.app.android.ui.page.brandstreet;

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

class GoodsItemHolder {

  final GoodsPairAdapter adapter;

  CYZSDraweeView image;
  CYZSDraweeView shopImage;
  TextView price;
  TextView description;
  ChuanyiTagView tagView;
  View itemView;

  public GoodsItemHolder(GoodsPairAdapter adapter, View view) {
    this.adapter = adapter;
    this.itemView = view;
    this.image = (CYZSDraweeView) view.findViewById(R.id.product);
    this.shopImage = (CYZSDraweeView) view.findViewById(R.id.shopImage);
    this.price = (TextView) view.findViewById(R.id.price);
    this.description = (TextView) view.findViewById(R.id.description);
    this.tagView = (ChuanyiTagView) view.findViewById(R.id.chuanyiTag);
  }

  public void bind(CYZSGoods goods, int position) {
    // The adapter's square params are copied through the LayoutParams copy constructor, so each
    // image view gets its own instance instead of sharing one object.
    image.setLayoutParams(new RelativeLayout.LayoutParams(adapter.itemLayoutParams));
    ImageLoadUtils.loadImageSized(goods.image, image, 300);
    ImageLoadUtils.loadImage(goods.shopImage, shopImage);
    price.setText(adapter.resources.getString(R.string.yuan, String.valueOf(goods.price)));
    description.setText(goods.description);
    // New listeners on every bind replace those left by the goods a recycled cell showed before.
    itemView.setOnClickListener(new GoodsClickListener(this, goods));
    shopImage.setOnClickListener(new GoodsAvatarClickListener(this, goods));
    // The tag shows only when AppContext.icons holds an entry for the goods' iconId with a
    // non-empty icon; otherwise it is hidden, which also clears a tag left on a recycled cell.
    CYZSIcon icon = AppContext.icons.get(goods.iconId);

    if (icon != null && !TextUtils.isEmpty(icon.icon)) {
      tagView.applyIconLayout(0, icon);
      tagView.setVisibility(View.VISIBLE);
    } else {
      tagView.setVisibility(View.GONE);
    }
  }
}
