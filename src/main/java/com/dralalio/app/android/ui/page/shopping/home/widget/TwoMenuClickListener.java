package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

class TwoMenuClickListener extends SafeClickListener {
    final GoodsMenuTwoView view;
    final String link;
    final int itemId;

    TwoMenuClickListener(GoodsMenuTwoView twoView, String link, int itemId) {
        this.view = twoView;
        this.link = link;
        this.itemId = itemId;
    }

    @Override
    public void onSafeClick(View clickedView) {
        // itemId is the advertisementId passed in by bindItemClick. It goes to the callback only
        // when one is set.
        UriRouter.routeSimple(this.link, this.view.getContext(), true);
        if (this.view.clickListener != null) {
            this.view.clickListener.onCallback(String.valueOf(this.itemId));
        }
    }
}
