package com.dralalio.app.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * Views of one suit item. SuitListCollectClickListener hands collectIcon and tag to the collect
 * toggle.
 */
class SuitListItemHolder {
    CYZSDraweeView image;
    LinearLayout container;
    ShapeTextView tag;
    TextView nameText;
    ChuanyiTagView tagView;
    LinearLayout authBadge;
    ImageView collectIcon;
    RelativeLayout infoLayout;
    View clickArea;
}
