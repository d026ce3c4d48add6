package com.dralalio.app.android.ui.page.icy.search;

import com.dralalio.app.android.utils.ImageLoadUtils;

import io.codetail.a.f_2;

/**
 * Only b does anything. a, c and d are empty.
 */
class RevealListener implements f_2 {

	final SearchICYGoodsActivity activity;

	RevealListener(SearchICYGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {

	}

	// Reveal finished: let the page load and open the keyboard when there is nothing to search yet.
	@Override
	public void b() {
		activity.contentReady = true;
		activity.loadData();
		// Opens the keyboard only when keywords is null or empty and goods are not forced.
		if ((activity.keywords == null || activity.keywords.size() == 0) && !activity.forceShowGoods) {
			ImageLoadUtils.showSoftInput2(activity, activity.inputLay);
		}
	}

	@Override
	public void c() {

	}

	@Override
	public void d() {

	}
}
