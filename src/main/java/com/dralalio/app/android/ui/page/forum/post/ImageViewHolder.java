/*
 * Caches the thumbnail and check-mark views of one grid cell, so PostImageAdapter.getView can
 * reuse them through the view tag.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.widget.ImageView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class ImageViewHolder {
    CYZSDraweeView thumbnail;
    ImageView checkBox;
    final PostImageAdapter adapter;

    ImageViewHolder(PostImageAdapter adapter) {
        this.adapter = adapter;
    }
}
