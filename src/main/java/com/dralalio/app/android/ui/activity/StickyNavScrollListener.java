package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.widget.OnOffsetChangedListener;

/**
 * Shows the shop page's title bar while its header is scrolled away, the floating back and cart
 * buttons otherwise.
 */
class StickyNavScrollListener implements OnOffsetChangedListener {

    final ShopKeeperPage page;

    StickyNavScrollListener(ShopKeeperPage page) {
        this.page = page;
    }

    @Override
    public void onOffsetChanged(int offset, int scrollY) {
        page.showTitleView(page.stickyNavLayout.isTopHidden());
    }
}
