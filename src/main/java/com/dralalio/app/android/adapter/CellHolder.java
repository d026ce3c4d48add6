/*
 * Holds the image, title and container views of one grid cell, filled in by TagGridAdapter when a
 * row is inflated.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class CellHolder {

    final TagGridAdapter owner;
    CYZSDraweeView image;
    TextView title;
    View container;

    CellHolder(TagGridAdapter owner) {
        this.owner = owner;
    }
}
