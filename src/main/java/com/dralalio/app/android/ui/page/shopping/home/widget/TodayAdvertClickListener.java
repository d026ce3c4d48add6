/*
 * Handles a debounced tap on the today view's advert image. It opens the image's link when one
 * exists. It then reports the click for the image's advertisement id with type 9 through the
 * advert controller, and the reply goes to a TodayAdvertCallback.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.AdvertController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TodayAdvertClickListener extends DebouncedClickListener {
    final GoodsMenuTodayView view;
    final CYZSImage image;

    TodayAdvertClickListener(GoodsMenuTodayView todayView, CYZSImage advertImage) {
        this.view = todayView;
        this.image = advertImage;
    }

    @Override
    public void onDebouncedClick(View clickedView) {
        // A null or empty link skips navigation, but the click is still reported below.
        if (!TextUtils.isEmpty(this.image.link))
            DeepLinkRouter.openUri(this.image.link, this.view.getContext(), true);
        // This takes the application-wide base context, not the view's context.
        AdvertController.getInstance(AppContext.baseContext).recordClick(this.image.advertisementId, 9, new TodayAdvertCallback(this));
    }
}
