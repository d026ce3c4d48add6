package com.dralalio.app.android.ui.page.search.user;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

class UserClearClickListener extends SafeClickListener {

    final SearchUserActivity activity;

    UserClearClickListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        // Only empties the text; any reaction comes from the text watchers on searchEdit.
        this.activity.searchEdit.setText("");
    }
}
