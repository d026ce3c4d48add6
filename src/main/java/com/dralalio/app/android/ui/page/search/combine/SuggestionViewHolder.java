/*
 * Per-row holder kept in the row view's tag, caching the title TextView.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.widget.TextView;

class SuggestionViewHolder {
	final SuggestionAdapter adapter;
	
	TextView titleView;

	SuggestionViewHolder(SuggestionAdapter adapter) {
		this.adapter = adapter;
	}
}
