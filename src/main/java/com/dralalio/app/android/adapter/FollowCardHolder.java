/*
 * Holds references to the views of one card row together with the SuitAdapter passed at
 * construction. That owner is the only field fixed once set; the package-private view fields start
 * null.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

class FollowCardHolder {
    ShapeTextView titleView;
    View container;
    ChuanyiTagView tagView;
    FitImageView photo;
    View divider;
    TextView textView;
    ImageView iconView;
    final SuitAdapter owner;

    FollowCardHolder(SuitAdapter followAdapter) {
        this.owner = followAdapter;
    }
}
