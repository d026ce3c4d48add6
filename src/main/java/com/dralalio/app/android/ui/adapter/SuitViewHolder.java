/*
 * Caches the views of one SuitCardAdapter card, looked up once from the inflated item view when
 * the holder is built. The suit listeners take their views from here: SuitFavoriteClickListener
 * uses collectIcon and collectCount, and SuitImageLoadListener draws marks into imageContainer.
 * All fields except tagView are found by id.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;

class SuitViewHolder extends RecyclerView.ViewHolder {
    final SuitCardAdapter adapter;
    CYZSDraweeView avatar;
    View brandAuthView;
    View cardView;
    View collectButton;
    ImageView collectIcon;
    TextView collectCount;
    View detailButton;
    RelativeLayout imageContainer;
    FitImageView image;
    View shareButton;
    TextView time;
    ChuanyiTagView tagView;
    View userArea;
    TextView username;

    public SuitViewHolder(SuitCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.avatar = (CYZSDraweeView) itemView.findViewById(R.id.profileImageView);
        this.username = (TextView) itemView.findViewById(R.id.usernameTextView);
        this.time = (TextView) itemView.findViewById(R.id.timeTextView);
        this.image = (FitImageView) itemView.findViewById(R.id.image);
        this.imageContainer = (RelativeLayout) itemView.findViewById(R.id.imageContainer);
        // tagView is found by a tag equal to the boxed R.id.tagView value rather than by id, so
        // the layout must set that Integer as the view's tag; otherwise the field is null.
        this.tagView = (ChuanyiTagView) itemView.findViewWithTag(Integer.valueOf(R.id.tagView));
        this.collectButton = itemView.findViewById(R.id.collectButton);
        this.shareButton = itemView.findViewById(R.id.shareButton);
        this.detailButton = itemView.findViewById(R.id.detailButton);
        this.collectIcon = (ImageView) itemView.findViewById(R.id.collectIcon);
        this.collectCount = (TextView) itemView.findViewById(R.id.collectCount);
        this.brandAuthView = itemView.findViewById(R.id.brand_auth);
        this.userArea = itemView.findViewById(R.id.userArea);
        this.cardView = itemView.findViewById(R.id.card_view);
    }
}
