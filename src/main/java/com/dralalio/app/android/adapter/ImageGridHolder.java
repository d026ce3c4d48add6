/*
 * Holds one grid cell's image and badge views for ImageChooserGridAdapter, and only adapter is set
 * on construction.
 */
package com.dralalio.app.android.adapter;

import android.widget.ImageView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class ImageGridHolder {
    final ImageChooserGridAdapter adapter;
    CYZSDraweeView image;
    ImageView badge;

    ImageGridHolder(ImageChooserGridAdapter adapter) {

        this.adapter = adapter;
    }
}
