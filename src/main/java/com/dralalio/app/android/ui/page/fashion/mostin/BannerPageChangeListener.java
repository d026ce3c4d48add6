/*
 * On API 17 and lower, invalidates the banner container on every scroll step so it redraws while
 * the pager moves; later versions skip this. It pairs with BannerViewHolder, which gives that
 * container a software layer on the same versions.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.os.Build;
import android.support.v4.view.ViewPager;

class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener{
    final BannerViewHolder holder;
    final MostInAdapter adapter;

    BannerPageChangeListener(BannerViewHolder holder, MostInAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1){
            holder.bannerContainer.invalidate();
        }
    }
}
