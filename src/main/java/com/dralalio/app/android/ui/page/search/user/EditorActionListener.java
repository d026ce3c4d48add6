/*
 * Runs the user search from the keyboard: either the IME search action or an Enter key event
 * starts a search with the field's current text.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final SearchUserActivity activity;

    EditorActionListener(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // && binds tighter than ||, so this reads: IME search action, or a non-null event whose
        // key is Enter.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // A hardware key press arrives as both key-down and key-up; search only once.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.search(activity.searchInput.getText().toString());
            }
            handled = true;
        }
        return handled;
    }
}
