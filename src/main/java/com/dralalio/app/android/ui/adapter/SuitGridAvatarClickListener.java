/*
 * Debounced tap on a grid cell's avatar area that opens the suit author's personal page.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 头像点击监听器
 */
class SuitGridAvatarClickListener extends DebouncedClickListener {
    final SuitGridAdapter adapter;
    final CYZSSuit suit;

    SuitGridAvatarClickListener(SuitGridAdapter adapter, CYZSSuit suit) {
        this.adapter = adapter;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Unlike the suit card's listener, this one always passes 0 as the source id. The avatar
        // link, user id and user type come from the suit captured at bind time.
        ProfileNavigator.openPersonalPage(adapter.context,
                suit.avatarLink,
                suit.userId,
                0,
                false, suit.userType);
    }
}
