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
     * Opens the personal page for the user in skuData, passing the nickname and avatar along with
     * the id.
     */
    @Override
    public void onDebouncedClick(View view) {
        ProfileNavigator.openPersonalPage(itemView.context, itemView.skuData.userId, itemView.skuData.nickname, 0, false,
                itemView.skuData.avatar);
    }
}
