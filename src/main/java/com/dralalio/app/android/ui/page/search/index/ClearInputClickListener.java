/*
 * Debounced click handler for the clear control. It empties searchInput, hides clearView, resets
 * the search, drops every tag from searchInputLay and closes the soft keyboard.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.ArrayList;

class ClearInputClickListener extends DebouncedClickListener {
    final SearchActivity activity;

    ClearInputClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.searchInput.setText("");
        activity.clearView.setVisibility(View.GONE);
        // resetSearch runs after the text is emptied, so it sees an empty input and a hidden clear
        // view.
        activity.resetSearch();
        // An empty list clears any tags still held by searchInputLay.
        activity.searchInputLay.setTags(new ArrayList<String>());
        activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
    }
}
