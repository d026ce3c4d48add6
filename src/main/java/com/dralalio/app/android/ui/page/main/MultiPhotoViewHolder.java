/*
 * Holder for a card with up to six photos: the constructor finds the header, texts, footer and six
 * photo views, then copies the photo views into photoViews so binding code can index them in a
 * loop.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class MultiPhotoViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView imageHead;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;

    /**
     * Fixed at six slots; index 0 holds image_photo_1 and index 5 image_photo_6, so a photo list
     * longer than six must be cut to fit.
     */
    CYZSDraweeView[] photoViews = new CYZSDraweeView[6];

    CYZSDraweeView photoOne;
    CYZSDraweeView photoTwo;
    CYZSDraweeView photoThree;
    CYZSDraweeView photoFour;
    CYZSDraweeView photoFive;
    CYZSDraweeView photoSix;

    RelativeLayout footerLayout;

    public MultiPhotoViewHolder(View itemView) {
        super(itemView);
        imageHead = (CYZSDraweeView) itemView.findViewById(R.id.image_head);
        titleText = (TextView) itemView.findViewById(R.id.text_title);
        subtitleText = (TextView) itemView.findViewById(R.id.text_subtitle);

        priceText = (TextView) itemView.findViewById(R.id.text_price);
        footerLayout = (RelativeLayout) itemView.findViewById(R.id.layout_footer);

        photoOne = (CYZSDraweeView) itemView.findViewById(R.id.image_photo_1);
        photoTwo = (CYZSDraweeView) itemView.findViewById(R.id.image_photo_2);
        photoThree = (CYZSDraweeView) itemView.findViewById(R.id.image_photo_3);
        photoFour = (CYZSDraweeView) itemView.findViewById(R.id.image_photo_4);
        photoFive = (CYZSDraweeView) itemView.findViewById(R.id.image_photo_5);
        photoSix = (CYZSDraweeView) itemView.findViewById(R.id.image_photo_6);
        // Filled only after all six lookups, so the array and the named fields refer to the same
        // views.
        photoViews[0] = photoOne;
        photoViews[1] = photoTwo;
        photoViews[2] = photoThree;
        photoViews[3] = photoFour;
        photoViews[4] = photoFive;
        photoViews[5] = photoSix;
    }
}
