/*
 * Opens the suit tag list screen for a tapped style. It passes the adapter's context, the shop
 * user id the adapter read from its activity (null outside the suit activity), and the style's
 * name.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitStyleModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList.SuitTagListActivity;

class SuitStyleClickListener extends DebouncedClickListener {
    final ShopKeeperSuitStyleAdapter adapter;
    final ShopKeeperSuitStyleModel model;

    SuitStyleClickListener(ShopKeeperSuitStyleAdapter adapter, ShopKeeperSuitStyleModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The user id and model are read at tap time, from the adapter and the model captured at
        // bind.
        SuitTagListActivity.start(adapter.context,adapter.userId,model.name);
    }
}
