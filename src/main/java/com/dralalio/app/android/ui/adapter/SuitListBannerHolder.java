/*
 * Plain holder for the views of a suit list banner: image, title, root layout, inner layout and
 * divider. It has no constructor logic, so whoever inflates the banner must set each field.
 */
package com.dralalio.app.android.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class SuitListBannerHolder {
    public CYZSDraweeView image;
    public TextView title;
    public LinearLayout root;
    public RelativeLayout layout;
    View divider;
}
