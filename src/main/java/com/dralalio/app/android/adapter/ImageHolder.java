/*
 * RecyclerView holder for a FollowAdapter row that shows a single image; the image view is looked
 * up once, at construction.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class ImageHolder extends RecyclerView.ViewHolder {

    final FollowAdapter owner;

    CYZSDraweeView imageView;

    public ImageHolder(FollowAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        imageView = (CYZSDraweeView) itemView.findViewById(R.id.image);
    }
}
