/*
 * Defers a data fetch: when run, it calls fetchData on the fragment it holds.
 */
package com.dralalio.app.android.ui.page.night;

class NightMarketReloadRunnable implements Runnable {
    private final NightMarketListFragment fragment;

    NightMarketReloadRunnable(NightMarketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.fetchData();
    }
}
