/*
 * Opens the personal page of the user behind a grid goods item when its shop image is tapped,
 * reading the context and sortType from the holder's adapter at click time.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener {

    final GridGoodsViewHolder holder;
    final CYZSGoods goods;

    AvatarClickListener(GridGoodsViewHolder holder,CYZSGoods goods) {
        this.holder=holder;
        this.goods=goods;
    }

    @Override
    public void onDebouncedClick(View view) {
        ProfileNavigator.openPersonalPage(this.holder.adapter.context, goods.avatarLink, goods.userId, this.holder.adapter.sortType, false, goods.userType);
    }



}
