/*
 * Holds one FitImageView for ImageListAdapter. It loads an image only when a different CYZSImage
 * instance is bound, and sizes the view from the adapter's item dimensions when they are set.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

class ImageViewHolder extends RecyclerView.ViewHolder {

    final ImageListAdapter adapter;
    private FitImageView imageView;
    CYZSImage image;

    public ImageViewHolder(ImageListAdapter adapter,View layout) {
        super(layout);
        this.adapter = adapter;
        imageView = (FitImageView) layout.findViewById(R.id.fit_image);
        // The click listener is made once per holder and gets the holder itself, so it sees
        // whichever image is bound at click time.
        imageView.setOnClickListener(new BannerLinkClickListener(this,adapter));

    }

    public void bindImage(CYZSImage image) {
        // This is a reference comparison: binding the same instance again skips both resizing and
        // reloading.
        if(this.image != image) {
            this.image = image;
            // Resizing happens only when itemWidth, itemHeight and spacing are all non-zero;
            // otherwise the view keeps its current size.
            if (adapter.itemHeight!=0&&adapter.spacing!=0&&adapter.itemWidth != 0) {
                imageView.setWidthFromRatio(adapter.itemWidth,adapter.itemHeight,adapter.spacing);
            }
            ImageLoadUtils.loadImageSized(image.image,imageView,600);
        }
    }
}
