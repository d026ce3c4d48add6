/*
 * Starts the link share for the waterfall page's goods card with an image fallback taken from the
 * CYZSImage bound at construction. All other share fields come from the activity's dataSource,
 * cast to GoodsCardData on each read, so that source must hold a GoodsCardData when the click
 * happens.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.GoodsCardData;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;

class GoodsWaterfallShareImageClickListener extends DebouncedClickListener {
    final GoodsWaterfallActivity activity;
    final CYZSImage image;

    GoodsWaterfallShareImageClickListener(GoodsWaterfallActivity activity, CYZSImage image) {
        this.activity = activity;
        this.image = image;
    }

    /**
     * Example: with both shareContent and shareImage empty, the share uses the title as both title
     * and description, and uses image.image as the picture.
     */
    @Override
    public void onDebouncedClick(View v) {
        // An empty description falls back to the title, and an empty share image falls back to
        // this card's image. Link, title and path are passed unchanged.
        ShareActivity.launchLinkShare(activity,
                        ((GoodsCardData) activity.dataSource).shareLink,
                        ((GoodsCardData) activity.dataSource).title,
                        TextUtils.isEmpty(((GoodsCardData) activity.dataSource).shareContent) ? ((GoodsCardData) activity.dataSource).title : ((GoodsCardData) activity.dataSource).shareContent,
                        TextUtils.isEmpty(((GoodsCardData) activity.dataSource).shareImage) ? image.image : ((GoodsCardData) activity.dataSource).shareImage,
                        ((GoodsCardData) activity.dataSource).path);
    }
}
