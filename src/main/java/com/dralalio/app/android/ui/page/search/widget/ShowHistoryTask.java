/*
 * Runnable that, when run, passes the list it was given to the SearchRecommendView's showHistory.
 */
package com.dralalio.app.android.ui.page.search.widget;

import java.util.List;

class ShowHistoryTask implements Runnable {
    final SearchRecommendView view;
    final List<String> history;

    ShowHistoryTask(SearchRecommendView view, List<String> history) {
        this.view = view;
        this.history = history;
    }

    @Override
    public void run() {
        view.showHistory(history);
    }
}
