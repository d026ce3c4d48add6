package com.dralalio.app.android.ui.page.cart.custom;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

/**
 * Nickname click listener.
 */
class NicknameClickListener extends DebouncedClickListener {
    final CartSkuUserItemView itemView;

    NicknameClickListener(CartSkuUserItemView itemView) {
        this.itemView = itemView;
    }

    /**
     * Opens the personal page of the group's user (its avatar link when set, else by id and type).
     */
    @Override
    public void onDebouncedClick(View view) {
        ProfileNavigator.openPersonalPage(itemView.context, itemView.skuData.avatarLink, itemView.skuData.userId, 0, false,
                itemView.skuData.userType);
    }
}
