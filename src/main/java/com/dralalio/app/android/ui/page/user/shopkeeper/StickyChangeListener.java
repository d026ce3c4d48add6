package com.dralalio.app.android.ui.page.user.shopkeeper;

import com.dralalio.app.android.widget.OnToggleListener;

/**
 * Shows the title bar once the shop page's tab strip sticks and the floating buttons again when
 * the header comes back.
 */
class StickyChangeListener implements OnToggleListener {

    final ShopKeeperPage page;

    StickyChangeListener(ShopKeeperPage page) {
        this.page = page;
    }

    @Override
    public void onToggle(boolean sticky) {
        page.switchTitleMode(sticky);
    }
}
