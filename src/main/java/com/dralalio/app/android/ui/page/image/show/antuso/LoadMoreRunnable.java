/*
 * Deferred loadMoreData call, posted by AntusoFragment with a one-second delay while its loader
 * reports more results.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

class LoadMoreRunnable implements Runnable {
    final AntusoFragment fragment;

    LoadMoreRunnable(AntusoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadMoreData();
    }
}
