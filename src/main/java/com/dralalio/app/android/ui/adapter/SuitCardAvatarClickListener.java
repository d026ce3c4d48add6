/*
 * Debounced tap on a suit card's author area that opens that author's personal page.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class SuitCardAvatarClickListener extends DebouncedClickListener {
    final SuitCardAdapter adapter;
    final CYZSSuit suit;

    SuitCardAvatarClickListener(SuitCardAdapter adapter, CYZSSuit suit) {
        this.adapter = adapter;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Passes the suit's avatar link, user id and user type. The adapter's detailSourceId is
        // read at click time, so a later setDetailSourceId call affects listeners that already
        // exist.
        ProfileNavigator.openPersonalPage(this.adapter.context, this.suit.avatarLink, this.suit.userId, this.adapter.detailSourceId, false, this.suit.userType);
    }
}
