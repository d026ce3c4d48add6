/*
 * Opens the profile page of a post's author when its avatar or username is tapped, with rapid
 * repeat taps filtered out by the debounced base listener.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.view.View;

import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 帖子头像点击事件监听器
 */
class AvatarClickListener extends DebouncedClickListener {

    final ShopkeeperBroadcastAdapter adapter;
    final ShopkeeperBroadcast broadcast;

    AvatarClickListener(ShopkeeperBroadcastAdapter adapter, ShopkeeperBroadcast broadcast) {
        this.adapter = adapter;
        this.broadcast = broadcast;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Passes the adapter's context with the post's avatar link, user id and user type; the
        // literal 0 and false go to the navigator unchanged.
        ProfileNavigator.openPersonalPage(adapter.context, broadcast.avatarLink, broadcast.userId, 0, false, broadcast.userType);
    }
}
