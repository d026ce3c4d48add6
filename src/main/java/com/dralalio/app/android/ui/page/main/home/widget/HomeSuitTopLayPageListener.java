/*
 * Passes each newly selected banner page position to HomeSuitTopLay.trackBannerShow, so a show
 * event is logged on every page change. Scroll progress and scroll state changes are ignored.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.support.v4.view.ViewPager;

class HomeSuitTopLayPageListener implements ViewPager.OnPageChangeListener {

    final HomeSuitTopLay lay;

    HomeSuitTopLayPageListener(HomeSuitTopLay lay) {
        this.lay = lay;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        lay.trackBannerShow(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
