/*
 * Plain holder for one suit row's views, with the same fields as SuitViewHolder but no lookup of
 * its own, so whoever builds it sets each field. SuitCollectClickListener reads its collectIcon
 * and collectCount.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;

class SuitItemViews {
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

    SuitItemViews() {
    }
}
