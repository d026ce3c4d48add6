/*
 * Caches the image and name views of one item in the horizontal style list and keeps the adapter
 * that built it; both views are looked up once in the constructor, so the item layout must contain
 * both ids.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class ShopKeeperSuitDraweeViewHolder extends RecyclerView.ViewHolder {

    CYZSDraweeView image;
    TextView nameTxt;

    final ShopKeeperSuitStyleAdapter adapter;

    public ShopKeeperSuitDraweeViewHolder(ShopKeeperSuitStyleAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = (CYZSDraweeView) view.findViewById(R.id.image);
        nameTxt = (TextView) view.findViewById(R.id.name_txt);

        // focus the image on its top-left corner
        PointF point = new PointF(0, 0);
        image.getHierarchy().setActualImageFocusPoint(point);
    }
}
