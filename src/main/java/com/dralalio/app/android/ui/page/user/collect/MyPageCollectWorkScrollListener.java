/*
 * Watches scrolling of the work list. It forwards scroll-state changes to the adapter's index
 * callbacks, toggles the back-to-top control, and starts loading the next page near the end of the
 * list.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;

class MyPageCollectWorkScrollListener implements AbsListView.OnScrollListener {
    final MyPageCollectWorkFragment fragment;

    MyPageCollectWorkScrollListener(MyPageCollectWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (fragment.workAdapter != null) {
            // The scroll-state constant is passed as the index, so each bound row's priceMarkLay
            // learns the new state.
            fragment.workAdapter.onIndex(scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Shows back-to-top once more than six rows are above the first visible one, for example
        // at firstVisibleItem 7.
        fragment.setBackTopVisible(fragment.shouldLoadOnStart() && firstVisibleItem > 6);

        // 滚动超过阈值时，加载数据
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 6 && !fragment.needsRefresh) {
            // Triggers when the last visible row is within six of the end. With 40 rows, first 30
            // and 5 visible, 35 >= 34 fires. The flag stops repeated triggers until it is cleared
            // elsewhere.
            fragment.needsRefresh = true;
            // When no next data is left, no next page is requested.
            if (!fragment.isLoadingMore()) {
                // Posts an empty message with what 1 to the app handler, delayed 1000 ms, before
                // requesting the next page.
                AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
                fragment.loadNextPage();
            }
        }
    }
}
