/*
 * Clears the user search field on a click by setting an empty string on the activity's
 * searchInput.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ClearTextClickListener extends DebouncedClickListener {
    final SearchUserActivity activity;

    ClearTextClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.searchInput.setText("");
    }
}
