/*
 * Watches every global layout pass of the banner pager. Whenever the pager's height is not the
 * banner item height, it posts a BannerLayoutFixRunnable to restore the size, using the width
 * fixed when the adapter registered it.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.view.ViewTreeObserver;

class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{


    final MostInAdapter adapter;
    final BannerViewHolder holder;
    final int width;
    BannerLayoutListener(MostInAdapter adapter, BannerViewHolder holder, int width){
        this.adapter = adapter;
        this.holder = holder;
        this.width = width;
    }

    @Override
    public void onGlobalLayout() {
        if(holder.bannerPager.getHeight() != BannerPagerAdapter.getItemHeight()){
            holder.bannerPager.post(new BannerLayoutFixRunnable(this));
        }
    }
}
