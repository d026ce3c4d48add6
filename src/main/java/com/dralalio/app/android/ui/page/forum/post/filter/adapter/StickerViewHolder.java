/*
 * Caches one sticker cell's root, image and badge views, found once when StickerAdapter creates
 * the holder. The root receives the click listener, and the badge is toggled by the sticker's new
 * flag.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class StickerViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView image;
    final StickerAdapter adapter;
    View newBadge;
    View itemRoot;

    public StickerViewHolder(StickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemRoot = itemView;
        image = (CYZSDraweeView) itemView.findViewById(R.id.image);
        newBadge = itemView.findViewById(R.id.badge);
    }
}
