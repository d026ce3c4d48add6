/*
 * Opens the profile page of the seller behind a goods cell's shop image. It passes the goods'
 * avatar link, user id and user type, along with the adapter's layout mode as read at tap time.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class GoodsAvatarClickListener extends DebouncedClickListener {

  final GoodsItemHolder holder;
  final CYZSGoods goods;

  GoodsAvatarClickListener(GoodsItemHolder holder, CYZSGoods goods) {
    this.holder = holder;
    this.goods = goods;
  }

  @Override public void onDebouncedClick(View v) {
    ProfileNavigator.openPersonalPage(holder.adapter.context, goods.avatarLink, goods.userId,
        holder.adapter.layoutMode, false, goods.userType);
  }
}
