/*
 * Opens the sender's personal page when the avatar in a chat item is tapped. The avatar link, user
 * id and user type are read from the item layout's current chat at click time, so a rebound layout
 * opens the new sender.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * 监听头像点击事件，然后跳转界面
 */
class ChatAvatarClickListener extends DebouncedClickListener {

    final ChatBaseItemLay itemLay;

    ChatAvatarClickListener(ChatBaseItemLay itemLay) {
        this.itemLay = itemLay;
    }


    @Override
    public void onDebouncedClick(View clickView) {
        // With no chat bound to the layout, the tap does nothing.
        if (itemLay.chat != null) {
            ProfileNavigator.openPersonalPage(itemLay.context, itemLay.chat.avatarLink, itemLay.chat.userId, 0, false, itemLay.chat.userType);
        }
    }
}
