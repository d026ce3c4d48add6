/*
 * Applies suggestion results on the UI thread, showing the list only when results exist and no
 * search has been submitted.
 */
package com.dralalio.app.android.ui.page.search.combine;

import java.util.List;

class SuggestionUpdateTask implements Runnable {
	
	final List list;
	final String keyword;
	final SuggestionCallbackImpl owner;
	
	SuggestionUpdateTask(SuggestionCallbackImpl owner, List list, String keyword) {
		this.owner = owner;
		this.list = list;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		if (this.owner.activity.searchSubmitted) {
			this.owner.activity.setSuggestVisible(false);
		} else {
			this.owner.activity.setSuggestVisible(list != null && list.size() > 0);
			// The keyword goes in before the items because bindItem highlights with it. An empty
			// list hides the view but keeps the old items.
			if (list != null && list.size() != 0) {
				this.owner.activity.suggestAdapter.setKeyword(keyword);
				this.owner.activity.suggestAdapter.setItems(list);
				this.owner.activity.suggestAdapter.notifyDataSetChanged();
			}
		}
	}
}
