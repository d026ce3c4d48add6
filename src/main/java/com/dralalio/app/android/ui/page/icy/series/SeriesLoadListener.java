/*
 * Passes list load events to the detail fragment: loaded data shows the tab bar and fills the
 * header, and a failure sets the load state.
 */
package com.dralalio.app.android.ui.page.icy.series;

import android.view.View;

class SeriesLoadListener implements ICYSeriesListener {
	final ICYSeriesDetailFragment fragment;
	
	SeriesLoadListener(ICYSeriesDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSeriesLoaded(ICYSeriesListModel series) {
		fragment.tabLayout.setVisibility(View.VISIBLE);
		fragment.bindSeries(series);
		
	}

	@Override
	public void onLoadingChanged(boolean empty) {
		// State 1 is chosen only when the list is empty and no series has been bound yet; after an
		// earlier successful bind, a failure still gives 0.
		fragment.setLoadState(empty && fragment.seriesModel == null ? 1 : 0);
	}
}
