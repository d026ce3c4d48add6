/*
 * Waterfall scroll listener for BaseWaterfallFragment.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.waterfall.WaterfallListener;
import com.dralalio.app.android.utils.LogUtil;

/**
 * Toggles the top button and loads more at the bottom of the waterfall.
 */
class WaterfallScrollCallback implements WaterfallListener {
    final BaseWaterfallFragment fragment;

    WaterfallScrollCallback(BaseWaterfallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollBottom() {
        LogUtil.debug("---- onScroll  onScrollBottom");
        //滑动到底部自动加载
        if (!fragment.canRefresh) {
            // canRefresh works as a latch: the first bottom hit sets it and calls loadData, and
            // later hits do nothing until canRefresh is false again.
            fragment.canRefresh = true;
            fragment.loadData();
        }
    }

    @Override
    public void onScroll(int cx, int cy, int ox, int oy) {
        // The button shows only when cy is past loadThreshold; a cy equal to the threshold hides
        // it.
        if (cy > fragment.loadThreshold) {
            fragment.setBackToTopVisible(true);
        } else {
            fragment.setBackToTopVisible(false);
        }
    }
}
