/*
 * Opens a banner image's link when its row is tapped, reacting through onDebouncedClick.
 */
package com.dralalio.app.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class BannerLinkClickListener extends DebouncedClickListener {
    final ImageListAdapter host;
    final ImageViewHolder item;

    BannerLinkClickListener(ImageViewHolder imageViewHolder, ImageListAdapter imageListAdapter) {
        this.item = imageViewHolder;
        this.host = imageListAdapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null image or an empty link makes the tap do nothing; otherwise DeepLinkRouter gets
        // the link, the item adapter's context and true.
        if (this.item.image != null && !TextUtils.isEmpty(this.item.image.link)) {
            DeepLinkRouter.openUri(this.item.image.link, this.item.adapter.context, true);
        }
    }
}
