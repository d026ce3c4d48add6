/*
 * Scroll listener that hides the keyboard once the user drags the list or it flings, as long as
 * the fragment sits in a SearchActivity.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.widget.AbsListView;

import com.dralalio.app.android.ui.page.search.index.SearchActivity;

class SuitScrollListener implements AbsListView.OnScrollListener
{
    final SearchSuitFragment fragment;

    SuitScrollListener(final SearchSuitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        // States 1 and 2 are AbsListView touch scroll and fling, so the idle state 0 leaves the
        // keyboard alone; the instanceof check guards the cast.
        if ((scrollState == 2 || scrollState == 1) && this.fragment.getActivity() instanceof SearchActivity) {
            ((SearchActivity)this.fragment.getActivity()).hideKeyboard();
        }
    }
}
