/*
 * Holder for the plainest card, with just one image and one title text, both found by id once in
 * the constructor so binding does not search the item view again.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class SimpleCardViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView imageView;
    TextView titleText;

    public SimpleCardViewHolder(View itemView) {
        super(itemView);
        imageView = (CYZSDraweeView) itemView.findViewById(R.id.image_view);
        titleText = (TextView) itemView.findViewById(R.id.text_card_title);
    }
}
