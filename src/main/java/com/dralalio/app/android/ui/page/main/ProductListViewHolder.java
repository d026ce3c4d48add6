/*
 * Holder for a card that pairs a header (image, title, subtitle, price) and a footer with a nested
 * CYZSRecyclerView; each view is found by id once in the constructor.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;

class ProductListViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView imageHead;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;

    RelativeLayout footerLayout;
    CYZSRecyclerView recyclerView;

    public ProductListViewHolder(View itemView) {
        super(itemView);
        imageHead = (CYZSDraweeView) itemView.findViewById(R.id.image_head);
        titleText = (TextView) itemView.findViewById(R.id.text_title);
        subtitleText = (TextView) itemView.findViewById(R.id.text_subtitle);

        priceText = (TextView) itemView.findViewById(R.id.text_price);
        footerLayout = (RelativeLayout) itemView.findViewById(R.id.layout_footer);

        // The nested list is only found here; its adapter and layout manager are not set by the
        // holder.
        recyclerView = (CYZSRecyclerView) itemView.findViewById(R.id.recycler_view);
    }
}
