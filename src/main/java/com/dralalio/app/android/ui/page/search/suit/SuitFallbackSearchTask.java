/*
 * Posted to the UI thread by SuitSearchRequestCallback when a successful response yields no direct
 * links; it shows suggestions for that callback's query.
 */
package com.dralalio.app.android.ui.page.search.suit;

class SuitFallbackSearchTask implements Runnable
{
    final SuitSearchRequestCallback callback;

    SuitFallbackSearchTask(final SuitSearchRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showSuggestions(this.callback.query);
    }
}
