/*
 * Shows one tag tile, an image with an optional label, in the horizontal tags row. The constructor
 * computes the tile size, writes it into the shared TagsItemVH fields, sizes its own view to
 * match, and attaches a TagImageClickListener. bindTagImage then loads the image and shows or
 * hides the label.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

class TagImageVH extends RecyclerView.ViewHolder {
    final TagsItemVH tagsItemVH;
    private CYZSDraweeView imageView;
    private TextView tagNameView;
    DressManualModel.TagImage tagImage;

    public TagImageVH(TagsItemVH tagsItemVH, View itemView) {
        super(itemView);
        this.tagsItemVH = tagsItemVH;

        // Divides the screen width minus four 10 dp gaps by about 3.67, so roughly three and
        // two-thirds tiles fit on screen. For example, a 1080 px screen with 10 dp = 30 px gives
        // (1080 - 120) / 3.6666667 ≈ 261.8.
        tagsItemVH.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(10) * 4) / 3.6666667f;
        tagsItemVH.imageAspect = 2.3d;
        // Height follows from the 2.3 aspect ratio, for example 261.8 / 2.3 ≈ 113.8. Every holder
        // construction overwrites these shared fields with the same values that
        // TagsItemVH.findView computes.
        tagsItemVH.height = tagsItemVH.width / tagsItemVH.imageAspect;
        // Both dimensions are truncated to whole pixels, giving 261 x 113 in the example above.
        itemView.getLayoutParams().width = (int) tagsItemVH.width;
        itemView.getLayoutParams().height = (int) tagsItemVH.height;

        imageView = (CYZSDraweeView) itemView.findViewById(R.id.image);
        tagNameView = (TextView) itemView.findViewById(R.id.tag);
        // Sets the crop focus to the horizontal centre at the top edge, so cropping keeps the top
        // of the picture.
        imageView.getHierarchy().setActualImageFocusPoint(new PointF(.5f, 0.0f));
        imageView.setOnClickListener(new TagImageClickListener(this, tagsItemVH));
    }

    public void bindTagImage(DressManualModel.TagImage image) {
        // This is a reference check. An empty image URL clears the previous picture, and an empty
        // tagName hides the label.
        if (image != tagImage) {
            tagImage = image;
            if (!TextUtils.isEmpty(image.image)) {
                ImageLoadUtils.loadImageSized(image.image, imageView, 400);
            } else {
                imageView.setController(null);
            }
            if (!TextUtils.isEmpty(image.tagName)) {
                tagNameView.setVisibility(View.VISIBLE);
                tagNameView.setText(image.tagName);
            } else {
                tagNameView.setVisibility(View.GONE);
            }
        }
    }
}
