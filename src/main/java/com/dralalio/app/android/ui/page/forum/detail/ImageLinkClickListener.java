/*
 * Click handler for an image in a post. When the image carries a non-empty link, it opens that
 * link through DeepLinkRouter; otherwise it opens the zoom viewer over the whole image list at
 * this image's position.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.ArrayList;

class ImageLinkClickListener extends DebouncedClickListener {

    final ForumPostDetailAdapter adapter;
    final CYZSImage image;
    final ArrayList images;
    final int index;

    ImageLinkClickListener(ForumPostDetailAdapter a, CYZSImage c, ArrayList i, int j) {
        adapter = a;
        image = c;
        images = i;
        index = j;
    }

    @Override
    public void onDebouncedClick(View v) {
        // TextUtils.isEmpty treats both null and "" as no link, so only a real link replaces the
        // viewer. The stored index must point into images for the viewer to start on this image.
        if (!TextUtils.isEmpty(image.link)) {
            // link jump
            DeepLinkRouter.openUri(image.link, adapter.context, true);
        } else {
            // image viewer
            ImageZoomViewerPager.startWithPaths(adapter.context, images, null, null, index, false);
        }
    }
}
