/*
 * Searches for the listener's keyword on the adapter's activity when the posted message runs.
 */
package com.dralalio.app.android.ui.page.search.index;

class HotKeyRetryRunnable implements Runnable {

    final HotKeyClickListener clickListener;

    HotKeyRetryRunnable(HotKeyClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void run() {
        ((SearchActivity) clickListener.adapter.context).searchWithKeyword(clickListener.keyword);
    }
}
