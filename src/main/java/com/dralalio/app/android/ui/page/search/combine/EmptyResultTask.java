/*
 * UI-thread step for a search with no usable data: it hides the loading indicator and shows the
 * empty-result container.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.view.View;

class EmptyResultTask implements Runnable {
	final SearchResultHandler owner;
	
	EmptyResultTask(SearchResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.activity.hideLoading();
		this.owner.activity.emptyView.setVisibility(View.VISIBLE);
	}
}
