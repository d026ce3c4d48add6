/*
 * Ends the home fragment's refresh, reaching the fragment through the owning config callback.
 */
package com.dralalio.app.android.ui.page.main.home;

class HomeRefreshRunnable implements Runnable {
    final HomeConfigCallback owner;

    HomeRefreshRunnable(HomeConfigCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        HomeRefreshRunnable.this.owner.fragment.stopRefresh();
    }
}
