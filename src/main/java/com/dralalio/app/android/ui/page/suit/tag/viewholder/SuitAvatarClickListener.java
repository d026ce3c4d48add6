/*
 * Opens the personal page of a suit's author when its avatar is tapped, using the link, user id
 * and user type of the suit captured at construction.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;
import com.dralalio.app.android.utils.ProfileNavigator;

class SuitAvatarClickListener implements View.OnClickListener {
    final SuitVH holder;
    final CYZSGSuitWithAvatar suit;

    SuitAvatarClickListener(SuitVH holder, CYZSGSuitWithAvatar suit) {
        this.holder = holder;
        this.suit = suit;
    }

    @Override
    public void onClick(View v) {
        ProfileNavigator.openPersonalPage(holder.mContext, suit.avatarLink, suit.userId, 0, false, suit.userType);
    }
}
