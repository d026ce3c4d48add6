/*
 * Adds each vertical scroll delta to the fragment's stored offset, keeps the offset from going
 * below zero, and sets the title alpha to the offset divided by the divider spacing.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import android.support.v7.widget.RecyclerView;

public final class DiscoveryScrollListener extends RecyclerView.OnScrollListener
{
    final DiscoveryFragment fragment;

    DiscoveryScrollListener(DiscoveryFragment discoveryFragment)
    {
        fragment = discoveryFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        DiscoveryFragment.setScrollOffset(fragment, DiscoveryFragment.getScrollOffset(fragment) + dy);
        // For example, an offset of 10 followed by dy -15 would give -5, which is reset to 0.
        if (DiscoveryFragment.getScrollOffset(fragment) < 0)
            DiscoveryFragment.setScrollOffset(fragment, 0);
        // The cast makes this a float division, so offset 75 over spacing 150 gives 0.5; results
        // above 1 are passed on unchanged.
        DiscoveryFragment.updateTitleAlpha(fragment, (float)DiscoveryFragment.getScrollOffset(fragment) / DiscoveryFragment.getDividerSpacing(fragment));
    }
}
