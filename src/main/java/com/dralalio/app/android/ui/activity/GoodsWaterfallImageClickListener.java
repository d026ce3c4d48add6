/*
 * Opens the link of one image on the waterfall page on a debounced click. Each listener is bound
 * to the image it was built with, so the link comes from that image and not from the activity.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsWaterfallImageClickListener extends DebouncedClickListener {
    final GoodsWaterfallActivity activity;
    final CYZSImage image;

    GoodsWaterfallImageClickListener(GoodsWaterfallActivity activity, CYZSImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(image.link, activity, true);
    }
}
