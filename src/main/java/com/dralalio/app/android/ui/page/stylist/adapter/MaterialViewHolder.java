/*
 * Looks up the material row's image, title and divider views once per holder, so binding reads
 * these fields instead of searching the view tree again.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class MaterialViewHolder extends RecyclerView.ViewHolder {

    CYZSDraweeView imageView;
    TextView titleView;
    View divider;

    public MaterialViewHolder(View itemView) {
        super(itemView);

        imageView = (CYZSDraweeView) itemView.findViewById(R.id.image_view);
        titleView = (TextView) itemView.findViewById(R.id.text_title);
        divider = itemView.findViewById(R.id.divider);
    }
}
