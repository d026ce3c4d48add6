/*
 * Holder for one sub-index row of ManualAdapter. It caches the image, color background, name and
 * description views for bindItem to fill.
 */
package com.dralalio.app.android.ui.page.manual;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class ItemHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView imageView;
    View colorView;
    TextView nameView;
    TextView descView;

    public ItemHolder(View itemView) {
        super(itemView);
        // The views are looked up once when the row is created, not on every bind.
        imageView = (CYZSDraweeView) itemView.findViewById(R.id.image);
        nameView = (TextView) itemView.findViewById(R.id.name_text);
        descView = (TextView) itemView.findViewById(R.id.desc_text);
        colorView = itemView.findViewById(R.id.color_bg);
    }
}
