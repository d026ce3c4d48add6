/*
 * Opens the link held in the shared new-gift model when the beginner coupon icon is tapped,
 * routing it through the app's deep-link handling.
 */
package com.dralalio.app.android.ui.page.user.coupon;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener extends DebouncedClickListener {

    final MyCouponAcitvity activity;

    BannerClickListener(MyCouponAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(AppContext.newGiftModel.link, activity, true);
    }
}
