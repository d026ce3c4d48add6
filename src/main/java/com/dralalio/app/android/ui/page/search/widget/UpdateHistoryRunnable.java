/*
 * Posted to the UI thread by refreshHistoryWithKey to show a history list; a null or empty list
 * hides the history section.
 */
package com.dralalio.app.android.ui.page.search.widget;

import java.util.List;

class UpdateHistoryRunnable implements Runnable {
    final SearchRecommendView owner;
    final List items;

    UpdateHistoryRunnable(SearchRecommendView owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        owner.setHistoryItems(items);
    }
}
