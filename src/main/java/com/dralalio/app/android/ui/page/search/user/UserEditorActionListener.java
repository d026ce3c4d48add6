/*
 * Starts a user search with the field's current text when the keyboard sends the search action or
 * the Enter key.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.view.KeyEvent;
import android.widget.TextView;

class UserEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final SearchUserActivity activity;

    UserEditorActionListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean flag = false;
        // Acts on IME_ACTION_SEARCH (3) or on the key-down of Enter; returning true consumes
        // it.
        if (actionId != 3 && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return flag;
        }
        // For Enter, only the key-down searches; the matching key-up is still consumed, so one
        // press does not search twice.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }

        this.activity.doSearch(this.activity.searchEdit.getText().toString());
        flag = true;
        return flag;
    }
}
