/*
 * Searches with the given EditText's text when the IME search action fires, matching the click
 * listener for the same field.
 */
package com.dralalio.app.android.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SearchTextEditorActionListener implements TextView.OnEditorActionListener {
    final SearchResultListActivity activity;
    final EditText text;

    SearchTextEditorActionListener(SearchResultListActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other action ids are ignored, and false is returned in every case, so the editor keeps
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search(text.getText().toString());
        }
        return false;
    }
}
