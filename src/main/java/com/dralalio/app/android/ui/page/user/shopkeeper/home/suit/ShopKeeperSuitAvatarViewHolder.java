/*
 * Holds the views of one shopkeeper avatar row: the avatar image and the name text, found once in
 * the item layout, plus the adapter that created the holder.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class ShopKeeperSuitAvatarViewHolder extends RecyclerView.ViewHolder {

    CYZSDraweeView avatar;
    TextView nameTxt;

    final ShopKeeperSuitStyleAdapter adapter;

    public ShopKeeperSuitAvatarViewHolder(ShopKeeperSuitStyleAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatar = (CYZSDraweeView) itemView.findViewById(R.id.avatar);
        nameTxt = (TextView) itemView.findViewById(R.id.txt_name);
        // A focus point of (0, 0) is the image's top-left corner, so when the hierarchy crops
        // around its focus point, the top and left edges of the avatar stay visible.
        PointF focusPoint = new PointF(0.0f, 0.0f);
        avatar.getHierarchy().setActualImageFocusPoint(focusPoint);
    }
}
