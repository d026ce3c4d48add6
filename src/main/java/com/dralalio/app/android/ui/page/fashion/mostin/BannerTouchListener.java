/*
 * Forwards every touch on the banner container to the banner pager and returns the pager's result,
 * so touches anywhere in the container drive the pager.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final MostInAdapter adapter;
    final BannerViewHolder holder;

    BannerTouchListener(MostInAdapter adapter, BannerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return holder.bannerPager.dispatchTouchEvent(event);
    }
}
