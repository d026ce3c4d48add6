/*
 * Submits the AddTagDialog's tag on the keyboard's Done action or an Enter key event. Returning
 * true marks the action as handled; any other action returns false.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final AddTagDialog dialog;

    EditorActionListener(AddTagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean result = false;
        // event is null for plain IME actions, so it is checked before reading the key code.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            dialog.submitTag();
            result = true;
        }
        return result;
    }
}
