/*
 * Forwards a debounced tap on a banner page to the adapter's item listener, together with the
 * virtual adapter position captured at bind time.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BannerSuitItemClickListener extends DebouncedClickListener {


    final ShopKeeperBannerSuitAdapter adapter;
    final int position;

    BannerSuitItemClickListener(ShopKeeperBannerSuitAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The listener is read at tap time, so one set after binding still gets the tap; with none
        // set, the tap does nothing.
        if (adapter.listener!=null){
            adapter.listener.onItemClick(view,position);

        }

    }
}
