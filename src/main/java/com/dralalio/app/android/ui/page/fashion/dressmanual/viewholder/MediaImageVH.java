/*
 * Shows one image in the horizontal media row. The constructor finds the image view and attaches a
 * MediaImageClickListener that reads this holder's mediaImage on each tap. bindMediaImage sizes
 * the view to the owning MediasItemVH's row height and loads the picture.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

class MediaImageVH extends RecyclerView.ViewHolder {
    final MediasItemVH mediasItemVH;
    private CYZSDraweeView imageView;
    DressManualModel.MediaImage mediaImage;

    public MediaImageVH(MediasItemVH mediasItemVH, View itemView) {
        super(itemView);
        this.mediasItemVH = mediasItemVH;
        imageView = (CYZSDraweeView) itemView.findViewById(R.id.image);
        imageView.setOnClickListener(new MediaImageClickListener(this, mediasItemVH));
    }

    public void bindMediaImage(DressManualModel.MediaImage image) {
        // Identity check: binding the same object again skips resizing and reloading, while an
        // equal but distinct object is processed again.
        if (mediaImage != image) {
            mediaImage = image;
            // Keeps the image's aspect ratio at the shared row height, for example row height 200
            // with a 300x400 image gives 200*300/400 = 150 px wide.
            int width = (int) (1.0d * mediasItemVH.height * mediaImage.width / (double) mediaImage.height);
            imageView.getLayoutParams().width = width;
            // An empty URL clears the previous picture.
            if (!TextUtils.isEmpty(image.image)) {
                ImageLoadUtils.loadImageSized(mediaImage.image, imageView, 600);
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }
}
