/*
 * Opens the link of the waterfall image bound at construction through the deep link router, so
 * each image view needs its own listener instance.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class WaterfallImageClickListener extends DebouncedClickListener {
    final SuitWaterfallActivity activity;
    final CYZSImage image;

    WaterfallImageClickListener(SuitWaterfallActivity activity, CYZSImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(image.link, activity, true);
    }
}
