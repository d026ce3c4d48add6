/*
 * Handles a tap on a body image. An image that has its own link opens that link through the
 * deep-link router. Otherwise the zoomable viewer opens over every image URL of the post, starting
 * at the tapped image.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ImageClickListener extends DebouncedClickListener {
    private final PostMajorContentView owner;
    private final CYZSImage image;

    ImageClickListener(PostMajorContentView owner, CYZSImage image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(image.link)) {
            DeepLinkRouter.openUri(image.link, owner.context, true);
        } else {
            // The tag is the Integer index set in addImageItem, which matches the image's place in
            // imageUrls: for example, 2 for the third image of the post.
            ImageZoomViewerPager.startWithPaths(owner.context, owner.imageUrls, null, null, (Integer) v.getTag(), false);
        }
    }
}
