/*
 * Opens the personal page of the user in the bound suit item, passing its avatar link, user id and
 * user type.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class HomeSuitAvatarClickListener extends DebouncedClickListener {
    final HomeSuitItemViewHolder holder;

    HomeSuitAvatarClickListener(HomeSuitItemViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onDebouncedClick(View view) {
        // Reads holder.mData at click time, so a reused holder opens whichever item it is bound to
        // then.
        ProfileNavigator.openPersonalPage(HomeSuitAvatarClickListener.this.holder.mContext, HomeSuitAvatarClickListener.this.holder.mData.avatarLink, HomeSuitAvatarClickListener.this.holder.mData.userId, 0, false, HomeSuitAvatarClickListener.this.holder.mData.userType);
    }
}
