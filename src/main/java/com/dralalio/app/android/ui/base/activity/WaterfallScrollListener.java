/*
 * Drives the waterfall's back-to-top button and its load-more at the bottom. Every scroll is also
 * passed on to onListScroll.
 */
package com.dralalio.app.android.ui.base.activity;

import com.waterfall.WaterfallListener;
import com.dralalio.app.android.utils.LogUtil;

class WaterfallScrollListener implements WaterfallListener {
    final BaseWaterfallActivity activity;

    WaterfallScrollListener(BaseWaterfallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount,
                             int totalItemCount, int scrollY) {

        // The button shows only when more items are visible than there are columns; for example, 5
        // visible items in 2 columns shows it.
        if (visibleItemCount > activity.columnCount) {
            activity.setTopButtonVisible(true);
        } else {
            activity.setTopButtonVisible(false);
        }
        activity.onListScroll(firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
    }

    @Override
    public void onScrollBottom() {
        LogUtil.debug("---- onScroll  onScrollBottom");
        // autoLoad blocks repeated loads while one is running. WaterfallDataRunnable clears it
        // once the result has been applied.
        if (!activity.autoLoad) {
            activity.autoLoad = true;
            activity.loadMore();
        }
    }
}
