/*
 * Ties one CYZSImage on the goods card to a tap that opens the image's link through
 * DeepLinkRouter. The link is passed to the router as it is, with no emptiness check like the one
 * in the tip listeners.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsCardImageClickListener extends DebouncedClickListener {

    final GoodsCardActivity activity;
    final CYZSImage image;

    GoodsCardImageClickListener(GoodsCardActivity goodscardactivity, CYZSImage cyzsimage) {
        activity = goodscardactivity;
        image = cyzsimage;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(image.link, activity, true);
    }
}
