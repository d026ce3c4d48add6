/*
 * Caches the image, title, container and video icon views of one media card, which
 * FashionMediaAdapter then sizes and fills.
 */
package com.dralalio.app.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class FashionMediaHolder extends RecyclerView.ViewHolder {
    final FashionMediaAdapter adapter;
    CYZSDraweeView image;
    TextView titleText;
    RelativeLayout container;
    ImageView videoIcon;


    public FashionMediaHolder(FashionMediaAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        // Each cast assumes the layout's view type, and a mismatch throws ClassCastException when
        // the holder is created.
        image = (CYZSDraweeView) view.findViewById(R.id.image);
        titleText = (TextView) view.findViewById(R.id.title_text);
        container = (RelativeLayout) view.findViewById(R.id.media_container);
        videoIcon = (ImageView) view.findViewById(R.id.video_ic);
    }
}
