/*
 * Opens the banner link of the series model it was built with when the header banner is clicked,
 * with repeat clicks debounced.
 */
package com.dralalio.app.android.ui.page.icy.series;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerClickListener extends DebouncedClickListener {
    final ICYSeriesViewPagerFragment pagerFragment;
    final ICYSeriesListModel series;

    BannerClickListener(ICYSeriesViewPagerFragment fragment, ICYSeriesListModel model) {
        pagerFragment = fragment;
        series = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(series.banner.link, pagerFragment.activity, true);
    }
}
