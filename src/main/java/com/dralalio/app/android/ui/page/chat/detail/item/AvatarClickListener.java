/*
 * Opens the profile page of a message's sender when its avatar is tapped. It reads the owner's
 * current chat at click time, so an item that has been rebound opens the right profile.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener {

    final ChatBaseItemLay owner;

    AvatarClickListener(ChatBaseItemLay owner){
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v){
        if (owner.chat != null) {
            ProfileNavigator.openPersonalPage(owner.context, owner.chat.avatarLink, owner.chat.userId, 0,
                    false, owner.chat.userType);
        }
    }
}
