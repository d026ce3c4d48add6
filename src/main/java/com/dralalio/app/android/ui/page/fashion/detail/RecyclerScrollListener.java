/*
 * Abstract scroll callback tied to the pager activity. Subclasses receive scroll deltas together
 * with a stateChanged flag, and they can read and write a shared settling flag.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;

abstract class RecyclerScrollListener {
    final FashionTopicViewPagerActivity activity;
    boolean settling;

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy, boolean stateChanged);

    RecyclerScrollListener(FashionTopicViewPagerActivity activity) {
        this.activity = activity;
    }
}
