/*
 * Starts a user search with whatever text the input holds when the search button is clicked; empty
 * text only hides the keyboard.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchButtonClickListener extends DebouncedClickListener {
    final SearchUserActivity activity;

    SearchButtonClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.search(activity.searchInput.getText().toString());
    }
}
