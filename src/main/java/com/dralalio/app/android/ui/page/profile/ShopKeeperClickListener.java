/*
 * Debounced click handler that holds its ProfileShopKeeperActivity and asks it to load the user
 * again through loadUserById on each click.
 */
package com.dralalio.app.android.ui.page.profile;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShopKeeperClickListener extends DebouncedClickListener {
    final ProfileShopKeeperActivity activity;

    ShopKeeperClickListener(ProfileShopKeeperActivity activity){
        this.activity=activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.loadUserById();
    }
}
