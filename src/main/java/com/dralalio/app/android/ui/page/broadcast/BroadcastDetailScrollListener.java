/*
 * Watches BroadcastDetailActivity's comment list and writes its flags directly. It reveals the
 * comment input once the broadcast header has scrolled far enough, and starts loading more
 * comments as the end of the list nears.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.view.View;
import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

class BroadcastDetailScrollListener implements AbsListView.OnScrollListener {

    final BroadcastDetailActivity activity;

    BroadcastDetailScrollListener(BroadcastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Runs once: showSocialBar turns false when the first child's top plus the header's
        // content offset is less than the screen height. For example, a top of -300 and an offset
        // of 1500 give 1200, which is below a screen height of 1920.
        if (activity.showSocialBar && view != null && activity.socialBar != null && view.getChildCount() > 0) {
            View item = view.getChildAt(0);
            int top = item.getTop();
            int offset = activity.socialBar.getContentTop();
            if (top + offset < AppContext.getScreenHeight()) {
                activity.showSocialBar = false;
                activity.setCommentWidgetVisible(true);
            }
        }
        // Fires within six items of the end: first 10, visible 5 and total 20 give 15 >= 14.
        // isLoadingMore is set before hasNoNextData is checked, so later scrolls do nothing until
        // the flag is reset.
        if (visibleItemCount + firstVisibleItem >= totalItemCount - 6) {
            LogUtil.debug("滑到底部, onScroll--> firstVisibleItem = " + firstVisibleItem + ", visibleItemCount = " + visibleItemCount + ", totalItemCount = " + totalItemCount + ", hasNoNextData = " + activity.hasNoNextData);
            if (!activity.isLoadingMore) {
                activity.isLoadingMore = true;
                if (!activity.hasNoNextData) {
                    AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000L);
                    activity.loadMore();
                }
            }
        }
    }
}
