/*
 * Scrolls the theme list to the saved mediaPosition, then resets it to 0, so a later run with no
 * new position selects the first row.
 */
package com.dralalio.app.android.ui.activity;

import android.widget.ListView;

class ThemeListSelectRunnable implements Runnable {

    final ThemeActivity activity;

    ThemeListSelectRunnable(ThemeActivity themeactivity) {
        activity = themeactivity;
    }

    @Override
    public void run() {
        activity.pullRefreshList.getRefreshableView().setSelection(activity.mediaPosition);
        activity.mediaPosition = 0;
    }
}
