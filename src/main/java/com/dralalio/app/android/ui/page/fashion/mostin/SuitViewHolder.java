/*
 * Caches the views of one suit card, found once when the holder is made so each bind can set them
 * directly. MostInAdapter shows or hides the collect views, the text container and the badge per
 * suit. Because holders are recycled, each bind sets every one of them rather than relying on
 * their defaults.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;

/**
 * Suit Item Holder
 */
class SuitViewHolder extends RecyclerView.ViewHolder {
    FitImageView image;
    TextView collectCountText;
    ImageView collectIcon;
    View contentContainer;
    TextView contentText;
    ChuanyiTagView tagView;

    public SuitViewHolder(View itemView) {
        super(itemView);
        image = (FitImageView) itemView.findViewById(R.id.iiv_image);
        collectCountText = (TextView) itemView.findViewById(R.id.tv_like_num);
        collectIcon = (ImageView) itemView.findViewById(R.id.iv_like_icon);
        tagView = (ChuanyiTagView) itemView.findViewById(R.id.tag_view);
        contentContainer = itemView.findViewById(R.id.ll_like_chuanyi);
        contentText = (TextView) itemView.findViewById(R.id.tv_chuanyi_text);
    }
}
