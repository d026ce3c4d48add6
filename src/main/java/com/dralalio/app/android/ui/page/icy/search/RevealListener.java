package com.dralalio.app.android.ui.page.icy.search;

import com.dralalio.app.android.utils.ImageLoadUtils;

import io.codetail.animation.SupportAnimator;

/**
 * Only onAnimationEnd does anything.
 */
class RevealListener implements SupportAnimator.AnimatorListener {

	final SearchICYGoodsActivity activity;

	RevealListener(SearchICYGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart() {

	}

	// Reveal finished: let the page load and open the keyboard when there is nothing to search yet.
	@Override
	public void onAnimationEnd() {
		activity.contentReady = true;
		activity.loadData();
		// Opens the keyboard only when keywords is null or empty and goods are not forced.
		if ((activity.keywords == null || activity.keywords.size() == 0) && !activity.forceShowGoods) {
			ImageLoadUtils.showSoftInput(activity, activity.inputLay);
		}
	}

	@Override
	public void onAnimationCancel() {

	}

	@Override
	public void onAnimationRepeat() {

	}
}
