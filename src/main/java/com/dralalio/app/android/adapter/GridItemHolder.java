/*
 * Holds the image and divider views of one image-grid cell. It binds either a local picture or the
 * add-button placeholder.
 */
package com.dralalio.app.android.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

class GridItemHolder {

    final ImageGridAdapter owner;

    private CYZSDraweeView image;
    private View         divider;

    public GridItemHolder(ImageGridAdapter owner, View itemView) {
        this.owner = owner;
        image = (CYZSDraweeView) itemView.findViewById(R.id.grid_image);
        divider = itemView.findViewById(R.id.grid_image_divider);
    }

    public void bindImage(String imagePath, int position) {
        if (!TextUtils.isEmpty(imagePath)) {
            divider.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageNoHolder("file://" + imagePath, image,
                    200);
        } else {
            divider.setVisibility(View.GONE);
            ImageLoadUtils.setPlaceholder(image, R.drawable.img_post_image_btn);
        }
    }
}
