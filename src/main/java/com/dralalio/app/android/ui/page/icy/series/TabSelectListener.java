/*
 * Turns a tab selection into a reload of the detail fragment's current list page, passing the tab
 * position as the page value.
 */
package com.dralalio.app.android.ui.page.icy.series;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;

class TabSelectListener implements com.dralalio.app.android.ui.page.search.shopGoods.OnTabSelectListener{

	final ICYSeriesDetailFragment fragment;
	
	TabSelectListener(ICYSeriesDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabSelected(int tabPosition) {
		BaseFragment currentFragment = fragment.getCurrentFragment();
		// Does nothing before the pager has a current page. The cast holds because createFragment
		// only builds ICYSeriesListFragment instances.
		if (currentFragment != null) {
			((ICYSeriesListFragment) currentFragment).loadPage(tabPosition);
		}
	}

}
