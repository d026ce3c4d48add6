/*
 * A contract with three members: one supplies a StaggeredGridLayoutManager, one answers a boolean
 * query that takes a flag, and one scrolls to a position.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract interface DiscoveryLayoutHost
{
    public abstract StaggeredGridLayoutManager onDone();

    public abstract boolean isLoadable(boolean loadable);

    public abstract void scrollToPosition(int position);
}
