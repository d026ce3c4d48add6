/*
 * Holds the views of a work row from media_work_item: the image, the optional text, the click area
 * that opens the work, and the price-mark layout that FashionDetailAdapter2 registers for scroll
 * state updates.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.stylist.view.StyListPriceMarkLay;
import com.dralalio.app.android.widget.CYZSDraweeView;

class WorkViewHolder extends RecyclerView.ViewHolder {

    CYZSDraweeView image;
    TextView content;
    View clickArea;
    StyListPriceMarkLay priceMark;

    public WorkViewHolder(View itemView) {
        super(itemView);
        image = (CYZSDraweeView) itemView.findViewById(R.id.draweeView);
        content = (TextView) itemView.findViewById(R.id.tv_content);
        // Clicks are taken on this area, not on the whole item view.
        clickArea = itemView.findViewById(R.id.cl_mark_and_cc);
        priceMark = (StyListPriceMarkLay) itemView.findViewById(R.id.mark_lay);
    }
}
