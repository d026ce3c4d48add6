/*
 * Opens the section banner's link through DeepLinkRouter, in the banner view's context, when the
 * banner view is tapped. An empty or null link makes the tap do nothing.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerLinkClickListener extends DebouncedClickListener {

  final BrandStreetActivityBannerView bannerView;
  final BrandStreetSection bannerModel;

  BannerLinkClickListener(BrandStreetActivityBannerView bannerView, BrandStreetSection bannerModel) {
    this.bannerView = bannerView;
    this.bannerModel = bannerModel;
  }

  @Override
  public void onDebouncedClick(View v) {
    if (!TextUtils.isEmpty(bannerModel.banner.link)) {
      DeepLinkRouter.openUri(bannerModel.banner.link, bannerView.getContext(), true);
    }
  }
}
