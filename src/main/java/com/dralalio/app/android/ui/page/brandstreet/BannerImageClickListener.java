/*
 * Handles a tap on one banner cell: it opens the image's link through DeepLinkRouter with the
 * adapter's context, then passes the image to the adapter's listener if one is set. The listener
 * is read at tap time, so setting it after binding still takes effect.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerImageClickListener extends DebouncedClickListener {

  final CYZSImage image;
  final BannerImageHolder holder;

  BannerImageClickListener(BannerImageHolder holder, CYZSImage image) {
    this.holder = holder;
    this.image = image;
  }

  @Override
  public void onDebouncedClick(View v) {
    DeepLinkRouter.openUri(image.getLink(), holder.adapter.context, true);
    if (holder.adapter.listener != null) {
      holder.adapter.listener.onResult(image);
    }
  }
}
