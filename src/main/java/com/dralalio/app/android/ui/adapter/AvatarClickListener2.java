package com.dralalio.app.android.ui.adapter;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * Avatar and user area click. It opens the poster's personal page, passing the adapter's
 * detailSourceId as the source.
 */
class AvatarClickListener2 extends DebouncedClickListener {
    final SuitAdapter2 adapter;
    final CYZSSuit suit;

    AvatarClickListener2(SuitAdapter2 suitAdapter2, CYZSSuit suit) {
        this.adapter = suitAdapter2;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        ProfileNavigator.openPersonalPage(this.adapter.context, this.suit.avatarLink, this.suit.userId, this.adapter.detailSourceId, false, this.suit.userType);
    }
}
