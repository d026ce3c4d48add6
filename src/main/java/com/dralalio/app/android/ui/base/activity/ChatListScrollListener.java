/*
 * Watches chat list scrolling to toggle the back-to-top button and to start loading more items
 * near the end of the list. Scroll state changes are ignored.
 */
package com.dralalio.app.android.ui.base.activity;

import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

class ChatListScrollListener implements AbsListView.OnScrollListener {
    final BaseChatListActivity activity;

    ChatListScrollListener(BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                           int visibleItemCount, int totalItemCount) {
        // Shows the button only when the activity allows it and more than six rows are scrolled
        // past, for example firstVisibleItem 7.
        boolean shouldShowBtn = activity.canShowTopButton() && firstVisibleItem > 6;
        activity.setTopButtonVisible(shouldShowBtn);
        // 距底部不足 6 项时开始加载更多
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 6) {
            LogUtil.debug(
                    "滑到底部, onScroll--> firstVisibleItem = " + firstVisibleItem + ", visibleItemCount = " + visibleItemCount + ", totalItemCount = " + totalItemCount + ", hasNoNextData = " + activity.hasNoNextData);

            // Example trigger: 30 items, first visible 20, 5 visible gives 25 >= 24. isLoadingMore
            // is set even when there is no next page, so later callbacks skip this block until the
            // flag is cleared.
            if (activity.isLoadingMore != true) {
                activity.isLoadingMore = true;
                if (!activity.hasNoNextData) {
                    AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
                    activity.loadMore();
                }
            }
        }
    }
}
