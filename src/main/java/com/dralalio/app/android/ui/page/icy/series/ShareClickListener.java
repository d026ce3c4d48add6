/*
 * Starts the pager's share action on a debounced click of the title bar button.
 */
package com.dralalio.app.android.ui.page.icy.series;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShareClickListener extends DebouncedClickListener {
    final ICYSeriesViewPagerFragment fragment;

    ShareClickListener(ICYSeriesViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        fragment.doShare();
    }
}
