/*
 * Opens the link-share screen for the goods card that the waterfall activity currently holds as
 * its dataSource. Every field is read at click time from that dataSource cast to GoodsCardData, so
 * it must be a GoodsCardData by then or the cast throws. An empty shareContent falls back to the
 * title as the description, while the share image is passed as it is.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.GoodsCardData;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;

class GoodsWaterfallShareClickListener extends DebouncedClickListener {
    final GoodsWaterfallActivity activity;

    GoodsWaterfallShareClickListener(GoodsWaterfallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        ShareActivity.launchLinkShare(activity,
                        ((GoodsCardData) activity.dataSource).shareLink,
                        ((GoodsCardData) activity.dataSource).title,
                        TextUtils.isEmpty(((GoodsCardData) activity.dataSource).shareContent) ? ((GoodsCardData) activity.dataSource).title : ((GoodsCardData) activity.dataSource).shareContent,
                        ((GoodsCardData) activity.dataSource).shareImage,
                        ((GoodsCardData) activity.dataSource).path);
    }
}
