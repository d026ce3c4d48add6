/*
 * Debounced click handler for the clear button that sets the user search field's text to empty.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class UserClearClickListener extends DebouncedClickListener {

    final SearchUserActivity activity;

    UserClearClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.searchEdit.setText("");
    }
}
