/*
 * Runnable that calls refreshFollowTab(true) on the owning HomeSuitTopLay when it runs.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

class DelayedRefreshTask implements Runnable {

    final HomeSuitTopLay owner;

    DelayedRefreshTask(HomeSuitTopLay owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshFollowTab(true);
    }
}
