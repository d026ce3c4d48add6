/*
 * Callbacks from the series list to its host, reporting loaded series data and load emptiness.
 */
package com.dralalio.app.android.ui.page.icy.series;

public interface ICYSeriesListener {
    public void onSeriesLoaded(ICYSeriesListModel series);
    
    public void onLoadingChanged(boolean empty);
}
