/*
 * Reports a click statistic for a banner grid image: on each result it logs code 197 under the
 * fragment's card id, with the image's advertisement id and item id joined by an underscore.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class BannerImageCallback implements ResultCallback<CYZSImage> {

    final BrandStreetViewPagerFragment fragment;

    BannerImageCallback(BrandStreetViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(CYZSImage image) {
        StatisticsController.getInstance(fragment.activity).statClickDefault(
                197,
                fragment.cardId,
                image.advertisementId + "_" + image.itemId
        );
    }

}
