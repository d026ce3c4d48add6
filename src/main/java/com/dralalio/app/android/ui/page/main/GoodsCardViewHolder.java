/*
 * Holder for the full goods card, which adds a comment row and an action row to the views of the
 * compact card; the constructor finds every child view once by id and keeps it in a field for
 * binding.
 */
package com.dralalio.app.android.ui.page.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CYZSDraweeView;

class GoodsCardViewHolder extends RecyclerView.ViewHolder {
    CYZSDraweeView imageHead;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;

    /**
     * Four goods image slots from image_goods_1 to image_goods_4, one field each rather than an
     * array.
     */
    CYZSDraweeView imageOne;
    CYZSDraweeView imageTwo;
    CYZSDraweeView imageThree;
    CYZSDraweeView imageFour;

    /**
     * Goods count text and the tag row with its own label, found under text_goods_count,
     * layout_tag and text_tag.
     */
    TextView countText;
    LinearLayout tagLayout;
    TextView tagText;
    /** Holds the comment count; hidden when the card has no comments. */
    LinearLayout commentLayout;

    /**
     * Action row looked up under layout_action; the compact card has no such row.
     */
    LinearLayout actionLayout;
    RelativeLayout footerLayout;

    public GoodsCardViewHolder(View itemView) {
        super(itemView);
        imageHead = (CYZSDraweeView) itemView.findViewById(R.id.image_head);
        titleText = (TextView) itemView.findViewById(R.id.text_title);
        subtitleText = (TextView) itemView.findViewById(R.id.text_subtitle);
        priceText = (TextView) itemView.findViewById(R.id.text_price);

        imageOne = (CYZSDraweeView) itemView.findViewById(R.id.image_goods_1);
        imageTwo = (CYZSDraweeView) itemView.findViewById(R.id.image_goods_2);
        imageThree = (CYZSDraweeView) itemView.findViewById(R.id.image_goods_3);
        imageFour = (CYZSDraweeView) itemView.findViewById(R.id.image_goods_4);

        tagLayout = (LinearLayout) itemView.findViewById(R.id.layout_tag);
        tagText = (TextView) itemView.findViewById(R.id.text_tag);
        countText = (TextView) itemView.findViewById(R.id.text_goods_count);
        commentLayout = (LinearLayout) itemView.findViewById(R.id.layout_comment);

        footerLayout = (RelativeLayout) itemView.findViewById(R.id.layout_footer);
        actionLayout = (LinearLayout) itemView.findViewById(R.id.layout_action);
    }
}
