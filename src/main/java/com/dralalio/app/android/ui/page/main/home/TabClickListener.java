/*
 * Selects a fixed tab on the home pager when clicked, going through the debounced click handler of
 * its base class.
 */
package com.dralalio.app.android.ui.page.main.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TabClickListener extends DebouncedClickListener {

    final HomeViewPagerFragment fragment;

    final int tabIndex;

    TabClickListener(final HomeViewPagerFragment fragment, final int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onDebouncedClick(final View v) {
        fragment.selectTab(tabIndex);
    }

}
