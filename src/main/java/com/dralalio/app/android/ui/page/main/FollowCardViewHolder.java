/*
 * Holder for a follow card item: its constructor looks up the header image, the title, subtitle
 * and price texts, three photo slots, the footer and the follow widget once, so binding code can
 * set them through these fields without searching the view tree again.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;

class FollowCardViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView imageHead;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;

    /**
     * Three fixed photo slots taken from image_photo_1 to image_photo_3 of the item layout.
     */
    FitImageView imageOne;
    FitImageView imageTwo;
    FitImageView imageThree;

    RelativeLayout footerLayout;
    /**
     * Custom follow control found under the follow_lay id.
     */
    CYZSFollowLay followLayout;

    public FollowCardViewHolder(View itemView) {
        super(itemView);
        imageHead = (CYZSDraweeView) itemView.findViewById(R.id.image_follow_head);
        titleText = (TextView) itemView.findViewById(R.id.text_follow_title);
        subtitleText = (TextView) itemView.findViewById(R.id.text_follow_subtitle);
        priceText = (TextView) itemView.findViewById(R.id.text_price);

        imageOne = (FitImageView) itemView.findViewById(R.id.image_photo_1);
        imageTwo = (FitImageView) itemView.findViewById(R.id.image_photo_2);
        imageThree = (FitImageView) itemView.findViewById(R.id.image_photo_3);

        footerLayout = (RelativeLayout) itemView.findViewById(R.id.layout_footer);
        followLayout = (CYZSFollowLay) itemView.findViewById(R.id.follow_lay);
    }
}
