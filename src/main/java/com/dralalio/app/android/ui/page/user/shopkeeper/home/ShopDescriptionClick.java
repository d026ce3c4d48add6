/*
 * When the avatar is tapped, opens the shopkeeper description page using the header's activity and
 * shopId. The shopId stays null until setShopId is called.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.desc.ShopkeeperDescriptionActivity;

class ShopDescriptionClick extends DebouncedClickListener {
    final ShopKeeperHeadLay headLay;

    ShopDescriptionClick(ShopKeeperHeadLay shopKeeperHeadLay) {

        headLay = shopKeeperHeadLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        ShopkeeperDescriptionActivity.start(headLay.activity, headLay.shopId);
    }
}
