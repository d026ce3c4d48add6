/*
 * Callback for a combined search request: a result with a non-null item list is saved to history
 * and shown, and anything else shows the empty view.
 */
package com.dralalio.app.android.ui.page.search.combine;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.search.combine.a.CombineParser;
import com.dralalio.app.android.ui.page.search.widget.SearchHistory;

class SearchResultHandler implements ResultCallback {
	final SearchCombineActivity activity;

	SearchResultHandler(SearchCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(DataMessage result) {
		CombineParser item = (CombineParser) result.dataDetail;
		if (item != null && item.items != null) {
			// History stores the box's text as it reads when the result arrives. An empty but
			// non-null list still counts as a result. All view work is posted through
			// runOnUiThread.
			SearchHistory.addHistoryKey("search_combine_history", this.activity.searchInput.getText().toString());
			this.activity.runOnUiThread(new HistoryResultTask(this, item));
		} else {
			this.activity.runOnUiThread(new EmptyResultTask(this));
		}
	}
}
