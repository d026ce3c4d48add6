package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Routes the link, then passes itemId as a string to the view's callback if it is set at click
 * time.
 */
class SingleMenuClickListener extends SafeClickListener {
    final GoodsMenuSingleView view;
    final String link;
    final int itemId;

    SingleMenuClickListener(GoodsMenuSingleView singleView, String link, int itemId) {
        this.view = singleView;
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
