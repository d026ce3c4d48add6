/*
 * Debounced click handler that opens the zoom viewer over the URL and thumbnail lists captured
 * when it was built, starting at the fixed index.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;

import java.util.ArrayList;

class ImagePreviewClickListener extends DebouncedClickListener {
  final CommentPostVH holder;
  final ArrayList urls;
  final ArrayList thumbs;
  /**
   * Position in urls to show first; it is not checked against the list size here.
   */
  final int index;
  ImagePreviewClickListener(CommentPostVH holder, ArrayList urls, ArrayList thumbs, int index) {
    this.holder = holder;
    this.urls = urls;
    this.thumbs = thumbs;
    this.index = index;
  }

  @Override
  public void onDebouncedClick(View view) {
    ImageZoomViewerPager.startWithList(holder.mContext, urls, thumbs, index);
  }
}
