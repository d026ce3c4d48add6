/*
 * Keeps the card views that RecommendUserAdapter finds in bindView. imageRow must hold at least
 * three image children, which bindItem reads by index.
 */
package com.dralalio.app.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.widget.CYZSDraweeView;

public class RecommendUserHolder {
    final RecommendUserAdapter adapter;

    public RecommendUserHolder( RecommendUserAdapter recommendUserAdapter) {
        adapter = recommendUserAdapter;
    }

    public CYZSDraweeView avatar;
    public ImageView brandBadge;
    public TextView nameText;
    public TextView fansText;
    public View followView;
    public TextView descText;
    public LinearLayout imageRow;
}
