/*
 * Debounced click on a first-row banner image of GoodsMenuTodayView. It opens the image's link
 * when it has one, then reports the advertisement click with code 9 and a
 * TodayBannerAdvertCallback.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.AdvertController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TodayBannerClickListener extends DebouncedClickListener {
    final GoodsMenuTodayView todayView;
    final CYZSImage image;

    TodayBannerClickListener(GoodsMenuTodayView todayView, CYZSImage image) {
        this.todayView = todayView;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link check guards only navigation; the advert click below is reported even for an
        // image without a link.
        if (!TextUtils.isEmpty(image.link)) {
            DeepLinkRouter.openUri(image.link, todayView.getContext(), true);
        }

        // Uses AppContext.baseContext, while TodayBannerLinkClickListener uses the view's own
        // context.
        AdvertController.getInstance(AppContext.baseContext).clickAdvert
                (image.advertisementId, 9, new
                        TodayBannerAdvertCallback(this));
    }
}
