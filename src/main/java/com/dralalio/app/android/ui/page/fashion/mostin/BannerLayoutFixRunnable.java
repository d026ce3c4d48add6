/*
 * Posted by BannerLayoutListener when the banner pager's height differs from
 * BannerPagerAdapter.getItemHeight(). It resets the pager's layout params to the listener's width
 * and that height. The cast requires the pager to sit in a LinearLayout.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.widget.LinearLayout;

import com.dralalio.app.android.utils.LogUtil;

/**
 * Layout Fix Runnable
 */
class BannerLayoutFixRunnable implements Runnable {
    final BannerLayoutListener owner;

    BannerLayoutFixRunnable(BannerLayoutListener owner) {this.owner = owner;}

    @Override
    public void run() {
        LogUtil.debug("进来了");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) owner.holder.bannerPager.getLayoutParams();
        layoutParams.width = owner.width;
        layoutParams.height = BannerPagerAdapter.getItemHeight();
        owner.holder.bannerPager.setLayoutParams(layoutParams);
    }
}
