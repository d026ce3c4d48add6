/*
 * Caches the cover image, title, tag layout and price-mark layout of a price-mark row. Each is
 * looked up by id once, when the holder is built, and stays null if the given view lacks that id.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.stylist.view.StyListPriceMarkLay;
import com.dralalio.app.android.widget.CYZSDraweeView;

class FashionPriceMarkViewHolder extends RecyclerView.ViewHolder {

    CYZSDraweeView coverImage;
    View tagLayout;
    StyListPriceMarkLay priceMarkLayout;
    TextView titleText;

    public FashionPriceMarkViewHolder(View view) {
        super(view);
        this.coverImage = (CYZSDraweeView) view.findViewById(R.id.work_image);
        this.titleText = (TextView) view.findViewById(R.id.mark_title);
        this.tagLayout = view.findViewById(R.id.tag_lay);
        this.priceMarkLayout = (StyListPriceMarkLay) view.findViewById(R.id.price_mark_lay);
    }
}
