package com.dralalio.app.android.adapter;

import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

/**
 * Holds the image and label of one tag cell, tied to the BodyOutFitAdapter that created it.
 */
class TagViewHolder {

    final BodyOutFitAdapter owner;

    CYZSDraweeView image;
    TextView label;

    TagViewHolder(BodyOutFitAdapter owner) {
        this.owner = owner;
    }
}
