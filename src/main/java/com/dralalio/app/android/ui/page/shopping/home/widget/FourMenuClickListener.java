package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Routes the link first, then reports itemId as a string to the menu's callback only if one is
 * set.
 */
class FourMenuClickListener extends SafeClickListener {
    final GoodsMenuFourView view;
    final String link;
    final int itemId;

    FourMenuClickListener(GoodsMenuFourView menuView, String link, int itemId) {
        this.view = menuView;
        this.link = link;
        this.itemId = itemId;
    }

    @Override
    public void onSafeClick(View clickedView) {
        UriRouter.routeSimple(this.link, this.view.getContext(), true);
        if (this.view.clickListener != null) {
            this.view.clickListener.onCallback(String.valueOf(this.itemId));
        }
    }
}
