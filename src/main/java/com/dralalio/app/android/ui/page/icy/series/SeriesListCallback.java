/*
 * Callback through which the series list reports its loaded model and whether its adapter is
 * empty.
 */
package com.dralalio.app.android.ui.page.icy.series;

public interface SeriesListCallback {

    void onListLoaded(ICYSeriesListModel model);

    void onLoadingChanged(boolean isAdapterEmpty);
}
