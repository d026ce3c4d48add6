/*
 * Handles a tap on a banner image that has a link: it opens the link through DeepLinkRouter with
 * the fragment's activity, then logs code 197 with the card id and the advertisement id and item
 * id joined by an underscore, the same statistic BannerImageCallback sends.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class LinkClickListener extends DebouncedClickListener {

    final BrandStreetViewPagerFragment fragment;
    final CYZSImage image;

    LinkClickListener(BrandStreetViewPagerFragment fragment, CYZSImage image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(image.getLink(), fragment.activity, true);
        StatisticsController.getInstance(fragment.activity).statClickDefault(
                197,
                fragment.cardId,
                image.advertisementId + "_" + image.itemId
        );
    }

}
