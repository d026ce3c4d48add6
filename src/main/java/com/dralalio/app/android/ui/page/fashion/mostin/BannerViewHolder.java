/*
 * Holds the full-width banner row. It finds the pager and its container and registers the pager on
 * the adapter, so that BannerAutoScroller and the banner bind step can reach it. It then adds the
 * page-change listener. On API 17 and lower the container gets a software layer, paired with the
 * invalidation in BannerPageChangeListener.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.MostInViewPager;

class BannerViewHolder extends RecyclerView.ViewHolder {

    final MostInAdapter adapter;
    MostInViewPager bannerPager;
    LinearLayout bannerContainer;

    public BannerViewHolder(MostInAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.bannerPager = (MostInViewPager)itemView.findViewById(R.id.vp_banner);
        // Each new banner holder replaces the adapter's pager reference, so the scroller moves the
        // most recently created pager.
        adapter.bannerPager = bannerPager;
        // Touches on the pager pause and resume the adapter's auto scroll.
        bannerPager.setAutoScroller(adapter.getAutoScroller());
        this.bannerContainer = (LinearLayout)itemView.findViewById(R.id.ll_banner);

        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1){
            bannerContainer.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }

        bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this,adapter));
    }
}
