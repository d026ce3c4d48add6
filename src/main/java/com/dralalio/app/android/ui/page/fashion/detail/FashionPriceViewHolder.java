/*
 * Caches the views of a price row, namely an image, a title, a divider and a price mark layout,
 * each looked up once by id when the holder is created.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.stylist.view.StyListPriceMarkLay;
import com.dralalio.app.android.widget.CYZSDraweeView;

class FashionPriceViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView image;
    TextView titleText;
    View divider;
    StyListPriceMarkLay priceMark;

    public FashionPriceViewHolder(View itemView) {
        super(itemView);
        image = (CYZSDraweeView) itemView.findViewById(R.id.work_image);
        titleText = (TextView) itemView.findViewById(R.id.work_content);
        // The divider field holds the view with id work_lay, while the image and title use the
        // work_image and work_content ids.
        divider = itemView.findViewById(R.id.work_lay);
        priceMark = (StyListPriceMarkLay) itemView.findViewById(R.id.price_mark);

    }
}
