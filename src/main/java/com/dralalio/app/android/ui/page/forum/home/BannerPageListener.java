/*
 * Forwards a ViewPager page selection to the banner layout so each newly selected page is reported
 * as shown; scroll offsets and scroll-state changes are ignored.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    final ForumHomeBannerLay banner;

    BannerPageListener(ForumHomeBannerLay banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.banner.reportBannerShow(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
