/*
 * Opens the bound banner's link on a debounced tap after recording a click statistic. It acts only
 * when a banner is bound and its link is not empty.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TopBannerClickListener extends DebouncedClickListener {
    final TopBannerVH bannerHolder;
    final TopBannersVH topBannersVH;

    TopBannerClickListener(TopBannerVH bannerHolder, TopBannersVH topBannersVH) {
        this.bannerHolder = bannerHolder;
        this.topBannersVH = topBannersVH;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (bannerHolder.bannerImage != null && !TextUtils.isEmpty(bannerHolder.bannerImage.link)) {
            // The statistic passes 257 and the banner's advertisementId turned into a string, with
            // an empty third argument.
            StatisticsController.getInstance(bannerHolder.topBannersVH.mContext).statClickDefault(257, bannerHolder.bannerImage.advertisementId+"", "");
            DeepLinkRouter.openUri(bannerHolder.bannerImage.link, bannerHolder.topBannersVH.mContext, true);
        }
    }
}
