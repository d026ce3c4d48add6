/*
 * Hides the soft keyboard of the host SearchActivity as soon as the list starts being dragged or
 * flung; other hosts and the idle state are ignored, and scroll positions are not used.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {
    final SearchSuitWaterFallFragment fragment;

    ScrollStateListener(SearchSuitWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ((scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) && fragment.getActivity() instanceof SearchActivity) {
            ((SearchActivity) fragment.getActivity()).hideKeyboard();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
