/*
 * Editor action handler for the search field. An IME search action, or a key event carrying Enter,
 * calls the owning SearchInputLay's submit listener if one is set; any other action is left to the
 * default handling.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final SearchInputLay inputLay;

    EditorActionListener(SearchInputLay inputLay) {
        this.inputLay = inputLay;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        // The event is null for plain IME actions, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (inputLay.submitListener != null) {
                inputLay.submitListener.onSubmit();
            }
            // Returning true marks the action as handled even when no submit listener is set.
            result = true;
        }

        return result;
    }
}
