/*
 * Connects the series list to its pager: a finished load shows the tabs and binds the model, and a
 * change in emptiness sets the pager state.
 */
package com.dralalio.app.android.ui.page.icy.series;

import android.view.View;

class PagerSeriesCallback implements SeriesListCallback {
    final ICYSeriesViewPagerFragment pagerFragment;

    PagerSeriesCallback(ICYSeriesViewPagerFragment fragment) {
        pagerFragment = fragment;
    }

    @Override
    public void onListLoaded(ICYSeriesListModel model) {
        pagerFragment.tabLayout.setVisibility(View.VISIBLE);
        pagerFragment.bindSeries(model);
    }

    @Override
    public void onLoadingChanged(boolean adapterEmpty) {
        // State 1 only when the list is empty and no series has been bound; for example, an empty
        // list after a bound model still gives 0.
        pagerFragment.setState(adapterEmpty && pagerFragment.seriesInfo == null ? 1 : 0);
    }
}
