/*
 * Starts a search when the keyboard's search action fires; actionId 3 is
 * EditorInfo.IME_ACTION_SEARCH.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == 3) {
            this.activity.performSearch();
        }

        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false;
    }
}
