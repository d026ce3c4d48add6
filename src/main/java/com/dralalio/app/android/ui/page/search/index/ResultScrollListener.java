/*
 * Hides the search activity's keyboard as soon as the result list starts moving.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.widget.AbsListView;

class ResultScrollListener implements AbsListView.OnScrollListener {

    final SearchGoodsWaterFallFragment fragment;

    ResultScrollListener(SearchGoodsWaterFallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only drag and fling trigger the hide, and settling to idle does nothing. A detached
        // fragment returns null from getActivity, which fails the instanceof check, so no cast is
        // tried.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (fragment.getActivity() instanceof SearchActivity) {
                ((SearchActivity) fragment.getActivity()).hideKeyboard();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
