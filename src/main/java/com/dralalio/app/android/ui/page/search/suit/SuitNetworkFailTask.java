/*
 * Posted by SuitSearchRequestCallback when a success callback brings a null JSON object; it shows
 * suggestions for that callback's query.
 */
package com.dralalio.app.android.ui.page.search.suit;

class SuitNetworkFailTask implements Runnable
{
    final SuitSearchRequestCallback callback;

    SuitNetworkFailTask(final SuitSearchRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showSuggestions(this.callback.query);
    }
}
