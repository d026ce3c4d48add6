/*
 * Debounced click on the search button that searches for the field's current text, the same call
 * the keyboard search action makes.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserSearchButtonListener extends DebouncedClickListener {

    final SearchUserActivity activity;

    UserSearchButtonListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.doSearch(this.activity.searchEdit.getText().toString());
    }
}
