/*
 * Calls the fragment's showCategories when run; RecommendsCallback posts it to the UI thread after
 * parsing the categories.
 */
package com.dralalio.app.android.ui.page.tomorrow;

class RefreshRunnable implements Runnable {
    final RecommendsCallback callback;

    RefreshRunnable(RecommendsCallback recommendscallback) {
        callback = recommendscallback;
    }

    @Override
    public void run() {
        callback.fragment.showCategories();
    }
}
