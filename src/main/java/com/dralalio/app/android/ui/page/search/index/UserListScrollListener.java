/*
 * Scroll listener for the user list that hides SearchActivity's keyboard when the user starts
 * dragging or the list flings. An idle state leaves the keyboard alone.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.widget.AbsListView;

class UserListScrollListener implements AbsListView.OnScrollListener {
    final SearchUserListFragment fragment;

    UserListScrollListener(SearchUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            // getActivity is null once the fragment is detached; instanceof is then false, so
            // hideKeyboard is skipped.
            if (fragment.getActivity() instanceof SearchActivity) {
                ((SearchActivity) fragment.getActivity()).hideKeyboard();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
