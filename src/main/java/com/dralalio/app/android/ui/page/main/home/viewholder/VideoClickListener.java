/*
 * Handles a tap on a video suit cell through DebouncedClickListener. It opens the bound model's
 * link and logs a waterfall item click; the link is passed on without checking whether it is
 * empty.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class VideoClickListener extends DebouncedClickListener {

    final HomeSuitVideoHolder mHolder;

    VideoClickListener(HomeSuitVideoHolder holder) {
        mHolder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(mHolder.mData.link, mHolder.mContext, true);
        EventStats.trackEventWithType("", "", "homeWaterfall", "itemClick", null);
    }

}
