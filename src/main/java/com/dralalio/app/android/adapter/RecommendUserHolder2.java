/*
 * Plain container for one recommended-user row's views, filled by RecommendUserAdapter2.bindView.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

class RecommendUserHolder2 {
    public CYZSDraweeView avatar;
    public ImageView brandIcon;
    public TextView nameText;
    public TextView matchText;
    public TextView fansText;
    public TextView likeText;
    public View followLayout;
}
