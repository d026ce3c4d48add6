package com.dralalio.app.android.ui.base.activity;

import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

class ListScrollListener implements AbsListView.OnScrollListener {
    final BaseListActivity activity;

    ListScrollListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.activity.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // The top button shows once more than 6 items have scrolled past and the activity enables
        // it.
        boolean isShowTopView = (this.activity.isTopButtonEnabled() && (firstVisibleItem > 6)) ? true : false;
        this.activity.setTopButtonVisible(isShowTopView);
        // Load-more starts within 6 items of the end. Example: first 10, visible 5, total 20 gives
        // 15 >= 14, so it loads.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 6) {
            LogUtil.debug("滑到底部, onScroll--> firstVisibleItem = " + firstVisibleItem + ", visibleItemCount = "
                    + visibleItemCount + ", totalItemCount = " + totalItemCount + ", hasNoNextData = " + this.activity.hasNoNextData);
            // loadingMore is set even when hasNoNextData, so no further load starts until
            // something clears it.
            if (!this.activity.loadingMore) {
                activity.loadingMore = true;
                if (!this.activity.hasNoNextData) {
                    // Queues what=1 one second ahead of the load.
                    AppContext.getAppHandler().sendEmptyMessageDelayed(1, 1000);
                    activity.loadMore();
                }
            }
        }
    }
}
