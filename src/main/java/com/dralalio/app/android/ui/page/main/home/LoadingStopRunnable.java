/*
 * Posted to the UI thread by HomeDataCallback when a response has no data; it only stops the
 * fragment's refresh.
 */
package com.dralalio.app.android.ui.page.main.home;

class LoadingStopRunnable implements Runnable {

    final HomeDataCallback outer;

    LoadingStopRunnable(final HomeDataCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.finishRefresh();
    }

}
