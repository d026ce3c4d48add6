/*
 * Runnable that sets customLinksEnabled on the pager fragment's activity, which must be a
 * SearchActivity for the cast to succeed.
 */
package com.dralalio.app.android.ui.page.search.index;

class SetLoadedRunnable implements Runnable {
    final SearchViewPagerFragment fragment;

    SetLoadedRunnable(SearchViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((SearchActivity) fragment.activity).customLinksEnabled = true;
    }
}
