/*
 * Debounced click for the second-row images of GoodsMenuTodayView, attached only when a link
 * exists. It opens the link through DeepLinkRouter and reports the advertisement click with code
 * 12 and a handler that ignores the reply.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.AdvertController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TodayBannerLinkClickListener extends DebouncedClickListener {
    final GoodsMenuTodayView todayView;
    final String link;
    final CYZSImage image;

    TodayBannerLinkClickListener(GoodsMenuTodayView todayView, String link, CYZSImage image) {
        this.todayView = todayView;
        this.link = link;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(link, todayView.getContext(), true);
        // The controller is fetched with the view's context when the click happens, after
        // navigation has been requested.
        AdvertController advertController = AdvertController.getInstance(todayView.getContext());
        advertController.clickAdvert(image.advertisementId, 12, new TodayBannerLinkAdvertCallback(this));
    }
}
