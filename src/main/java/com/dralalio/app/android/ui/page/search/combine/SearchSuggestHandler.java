/*
 * Handler that turns message code 1, carrying the keyword string in obj, into a loader fetch;
 * other codes are ignored.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.os.Handler;
import android.os.Message;

class SearchSuggestHandler extends Handler {
	final SearchCombineLoader loader;

	SearchSuggestHandler(SearchCombineLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String keyword = (String) msg.obj;
			loader.fetchSearchResults(keyword);
			break;
		}
	}
}
