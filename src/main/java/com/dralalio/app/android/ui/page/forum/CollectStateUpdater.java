/*
 * Applies a fetched collected flag to the chooser from its runOnUiThread queue. It stores the flag
 * first, because the view update reads the field back, then redraws the collocation view and hides
 * loading.
 */
package com.dralalio.app.android.ui.page.forum;

class CollectStateUpdater implements Runnable {
    final CollectStatusCallback outer;
    final boolean isCollection;

    CollectStateUpdater(CollectStatusCallback outer, boolean isCollection) {
        this.outer = outer;
        this.isCollection = isCollection;
    }

    @Override
    public void run() {
        this.outer.chooser.isCollocation = isCollection;
        this.outer.chooser.updateCollocationView(outer.chooser.isCollocation);
        this.outer.chooser.hideLoading();
    }
}
