/*
 * Debounced click handler for one reply image. An image with a link opens that link through the
 * deep-link router. An image without one opens the zoom viewer over the given image list, starting
 * at this image's index.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.ArrayList;

class ImageClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  final CYZSImage image;
  final ArrayList images;
  final int index;
  ImageClickListener(CommentPostVH holder, CYZSImage image, ArrayList images, int index) {
    this.holder = holder;
    this.image = image;
    this.images = images;
    this.index = index;
  }

  @Override
  public void onDebouncedClick(View v) {
    // A non-empty link takes priority, so only null or empty links fall through to the zoom
    // viewer.
    if (!TextUtils.isEmpty(image.link)) {
      DeepLinkRouter.openUri(image.link, holder.mContext, true);
    } else {
      // The holder's reply image views are read at click time, not when the listener is built.
      ImageZoomViewerPager.startWithList(holder.mContext, images, holder.mReplyimageViews, index);
    }
  }
}
