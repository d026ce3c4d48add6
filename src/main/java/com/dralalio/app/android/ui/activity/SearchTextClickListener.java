/*
 * On each debounced click, searches with the text of the EditText given at construction. The text
 * is read at click time, so edits made after construction are used.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchTextClickListener extends DebouncedClickListener {
    final SearchResultListActivity activity;
    final EditText text;

    SearchTextClickListener(SearchResultListActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.search(text.getText().toString());
    }
}
