/*
 * Shows one picture of a picture group in the image-text list, with a count badge when the group
 * holds more than one picture. bindTo acts only when handed a different model object; it then
 * loads the image at half the screen width and attaches a FashionPictureClickListener. On click,
 * that listener calls findPictureGroup to locate the picture's group among the adapter's
 * pictureGroups.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.PictureCountView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

class FashionPictureViewHolder extends BaseViewHolder<FashionPictureGroupModel> {

    /**
     * The model last bound, which the click listener reads to find its group.
     */
    FashionPictureGroupModel data;
    CYZSDraweeView imageView;
    private PictureCountView numTxt;
    final FashionImageTextAdapter adapter;

    public FashionPictureViewHolder(FashionImageTextAdapter fashionImageTextAdapter, Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.fashion_content_item_image);
        this.adapter = fashionImageTextAdapter;
    }

    @Override
    public void findView(View view) {
        this.imageView = (CYZSDraweeView) view.findViewById(2131755668);
        this.numTxt = (PictureCountView) view.findViewById(R.id.txt_num);
    }

    @Override
    public void bindTo(FashionPictureGroupModel fashionPictureGroupModel, int i) {
        if (this.data != fashionPictureGroupModel) {
            this.data = fashionPictureGroupModel;
            // For example, pictureCount 3 shows "x3", while 1 or 0 hides the badge with INVISIBLE,
            // which keeps its space in the layout.
            if (this.data.pictureCount > 1) {
                // the first multi-picture item bound animates its count badge for ten seconds
                if (this.adapter.selectedPosition == -1) {
                    this.adapter.selectedPosition = i;
                    this.adapter.selectedTime = System.currentTimeMillis();
                }
                this.numTxt.setText("x" + this.data.pictureCount);
                // For example, if position 2 claimed the badge at time T, binding position 2 at
                // T+4000 ms animates it and binding at T+12000 ms does not. Any other position
                // never animates.
                this.numTxt.setAnimate(this.adapter.selectedPosition == i && System.currentTimeMillis() - this.adapter.selectedTime < 10000);
                this.numTxt.setVisibility(View.VISIBLE);
            } else {
                this.numTxt.setVisibility(View.INVISIBLE);
            }
            ImageLoadUtils.loadImageSized(fashionPictureGroupModel.image, this.imageView, ScreenUtils.getScreenWidth(this.mContext) / 2);
            this.imageView.setOnClickListener(new FashionPictureClickListener(this));
        }
    }

    public List<FashionPictureGroupModel> findPictureGroup() {
        // Scans every group list and returns the first one whose contains call matches data; it
        // returns null when no list matches.
        for (List list : this.adapter.pictureGroups.values()) {
            if (list.contains(this.data)) {
                return list;
            }
        }
        return null;
    }
}
