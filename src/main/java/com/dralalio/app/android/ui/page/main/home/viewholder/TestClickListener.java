/*
 * Handles a tap on a test-type suit cell through DebouncedClickListener. It opens the link of the
 * model bound at tap time and logs a waterfall item click, but sends no click stat.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TestClickListener extends DebouncedClickListener {

    final HomeSuitTestHolder mHolder;

    TestClickListener(HomeSuitTestHolder holder) {
        mHolder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(mHolder.mData.link, mHolder.mContext, true);
        EventStats.trackEventWithType("", "", "homeWaterfall", "itemClick", null);
    }
}
