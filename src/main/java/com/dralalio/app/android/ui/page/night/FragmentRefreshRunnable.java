/*
 * Runnable that, when run, makes the owning NightMarketFragment load newer data.
 */
package com.dralalio.app.android.ui.page.night;

class FragmentRefreshRunnable implements Runnable{
    final NightMarketFragment owner;

    FragmentRefreshRunnable(NightMarketFragment owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadNewerData();
    }
}
