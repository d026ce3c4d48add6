/*
 * UI-thread step for a successful search: it hides the empty view and the loading indicator, loads
 * the parsed items into the result adapter, and shows the list scrolled to the top.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.view.View;

import com.dralalio.app.android.ui.page.search.combine.a.CombineParser;

class HistoryResultTask implements Runnable {
	final CombineParser item;
	final SearchResultHandler owner;
	
	HistoryResultTask(SearchResultHandler owner, CombineParser item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void run() {
		this.owner.activity.emptyView.setVisibility(View.GONE);
		this.owner.activity.hideLoading();
		// The keyword is set before notifyDataSetChanged, so rebound rows receive the current
		// input text.
		this.owner.activity.combineAdapter.setKeyword(this.owner.activity.searchInput.getText().toString());
		this.owner.activity.combineAdapter.setItems(item.items);
		this.owner.activity.combineAdapter.notifyDataSetChanged();
		this.owner.activity.resultList.scrollToPosition(0);
		this.owner.activity.setResultVisible(true);
	}
}
