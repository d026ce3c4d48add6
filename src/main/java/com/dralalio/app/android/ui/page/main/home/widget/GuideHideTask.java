/*
 * Runnable that sets the owning HomeSuitGuideLay to GONE when it runs.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.View;

class GuideHideTask implements Runnable {

    final HomeSuitGuideLay owner;

    GuideHideTask(HomeSuitGuideLay owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setVisibility(View.GONE);
    }
}
