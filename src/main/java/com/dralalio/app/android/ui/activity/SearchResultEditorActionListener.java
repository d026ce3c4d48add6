/*
 * Runs a search with the text of the activity's searchInput when the keyboard's search action
 * fires.
 */
package com.dralalio.app.android.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchResultEditorActionListener implements TextView.OnEditorActionListener {
    final SearchResultListActivity activity;

    SearchResultEditorActionListener(SearchResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search(activity.searchInput.getText().toString());
        }
        // Returning false leaves the event to the editor's default handling, even after a search.
        return false;
    }
}
