/*
 * Keeps the activity's isSuitShown flag in step with the drawer: false while it is open and true
 * once it closes. Several click and touch listeners check this flag, so suit actions are ignored
 * while the drawer is open.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerStateListener implements DrawerLayout.DrawerListener {
    final WhatToWearActivity activity;

    DrawerStateListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View view) {
        activity.isSuitShown = false;
    }

    @Override
    public void onDrawerClosed(View view) {
        activity.isSuitShown = true;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
