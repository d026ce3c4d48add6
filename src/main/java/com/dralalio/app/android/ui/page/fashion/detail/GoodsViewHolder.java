/*
 * Holds the views of a goods row from theme_single_good_item so FashionDetailAdapter2 can bind
 * them without repeated lookups: the title, the brief, a FitImageView sized by aspect ratio, and
 * the buy area with its button, status icon and price.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

class GoodsViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    TextView brief;
    FitImageView image;
    View container;
    TextView buyButton;
    ShapeTextView price;
    ImageView statusIcon;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        brief = (TextView) itemView.findViewById(R.id.tv_brief);
        image = (FitImageView) itemView.findViewById(R.id.image);
        // The buy area is hidden as one unit when a good has no usable goodsId.
        container = itemView.findViewById(R.id.ll_buy_area);
        buyButton = (TextView) itemView.findViewById(R.id.tv_buy);
        statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
        price = (ShapeTextView) itemView.findViewById(R.id.tv_price);
    }
}
