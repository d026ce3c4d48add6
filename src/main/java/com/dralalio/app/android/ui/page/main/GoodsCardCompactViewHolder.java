/*
 * Holder for the compact goods card: the constructor resolves the header image, title and
 * subtitle, four goods images, the tag row with its text, the goods count, and the footer with its
 * price once, keeping them in fields for the binding code.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class GoodsCardCompactViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView imageHead;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;

    /**
     * Four image slots read from image_goods_compact_1 to 4; these ids differ from the full goods
     * card's image_goods_1 to 4.
     */
    CYZSDraweeView imageOne;
    CYZSDraweeView imageTwo;
    CYZSDraweeView imageThree;
    CYZSDraweeView imageFour;

    TextView countText;
    LinearLayout tagLayout;
    TextView tagText;

    RelativeLayout footerLayout;

    public GoodsCardCompactViewHolder(View itemView) {
        super(itemView);
        imageHead = (CYZSDraweeView) itemView.findViewById(R.id.image_head);
        titleText = (TextView) itemView.findViewById(R.id.text_title);
        subtitleText = (TextView) itemView.findViewById(R.id.text_subtitle);

        imageOne = (CYZSDraweeView) itemView.findViewById(R.id.image_goods_compact_1);
        imageTwo = (CYZSDraweeView) itemView.findViewById(R.id.image_goods_compact_2);
        imageThree = (CYZSDraweeView) itemView.findViewById(R.id.image_goods_compact_3);
        imageFour = (CYZSDraweeView) itemView.findViewById(R.id.image_goods_compact_4);

        tagLayout = (LinearLayout) itemView.findViewById(R.id.layout_tag);
        tagText = (TextView) itemView.findViewById(R.id.text_tag);
        countText = (TextView) itemView.findViewById(R.id.text_goods_count);

        // The price text is looked up last, next to the footer, though its field is declared with
        // the header texts.
        footerLayout = (RelativeLayout) itemView.findViewById(R.id.layout_footer);
        priceText = (TextView) itemView.findViewById(R.id.text_price);
    }
}
