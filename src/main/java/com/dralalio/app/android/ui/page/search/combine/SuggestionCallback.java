/*
 * Receives the suggestion strings computed for a keyword, together with that keyword.
 */
package com.dralalio.app.android.ui.page.search.combine;

import java.util.List;

public interface SuggestionCallback {
	void onSuggestionsReady(List<String> result, String keyword);
}
