/*
 * Handles a tap on a forum home banner advert by opening its link through the deep-link router,
 * then recording the click with the advert's id.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AdvertClickListener implements View.OnClickListener {
    final ForumHomeBannerLay banner;
    final Advert advert;

    AdvertClickListener(ForumHomeBannerLay banner, Advert advert) {
        this.banner = banner;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        DeepLinkRouter.openUri(advert.link, banner.getContext(), true);
        // The click record gets an empty string and a callback built from this listener, and it is
        // made only after the link has been routed.
        StatisticsController.getInstance(banner.getContext()).recordClickWithSubTypeId(
                218, advert.advertisementId, "",
                new ForumHomeEmptyCallback(this));
    }
}
