/*
 * Runnable that asks the input method manager to show the soft keyboard for searchInput, with no
 * flags.
 */
package com.dralalio.app.android.ui.page.search.index;

class ShowKeyboardRunnable implements Runnable {
    final SearchActivity activity;

    ShowKeyboardRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(activity.searchInput, 0);
    }
}
