/*
 * Click handler for a suit card's avatar that opens the posting user's personal page from the
 * card's context. It passes the suit's avatarLink, userId and userType along with the fixed values
 * 0 and false.
 */
package com.dralalio.app.android.ui.page.fashion.detail.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class FashionSuitItemAvatarListener extends DebouncedClickListener {

    final FashionSuitItemLay lay;
    final CYZSSuit suit;

    FashionSuitItemAvatarListener(FashionSuitItemLay lay, CYZSSuit suit) {
        super();
        this.lay = lay;
        this.suit = suit;
    }

    @Override
    public void onDebouncedClick(View v) {
        ProfileNavigator.openPersonalPage(lay.getContext(), suit.avatarLink, suit.userId, 0, false, suit.userType);
    }
}
