/*
 * Treats the keyboard's search action or an Enter key event as a submit and notifies
 * SearchInputLay.listener through onHistoryEmpty.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchInputLay inputLayout;

    SearchEditorActionListener(SearchInputLay inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A hardware key press arrives as both key-down and key-up; only the key-down acts.
            if (inputLayout.listener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                inputLayout.listener.onHistoryEmpty();
            }

            // Returns true for either trigger, which consumes both the key-down and key-up events
            // so the editor's default handling does not run; other actions return false.
            return true;
        }

        return false;
    }
}
