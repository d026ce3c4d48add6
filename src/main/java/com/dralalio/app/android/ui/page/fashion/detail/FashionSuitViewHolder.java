/*
 * Holds the views of a suit row, each looked up by id once in the constructor. The row has a first
 * set and a second set of image, tag, brand and info views, where the second set's ids end in 2.
 * The main-button listeners update leadIcon and brandText, while the Alt listeners update
 * thirdImage and secondText. Any id absent from the given layout leaves its field null.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

class FashionSuitViewHolder extends RecyclerView.ViewHolder {

    View brandLayout;
    /**
     * Refreshed, together with leadIcon, by FashionSuitClickListener and
     * FashionGoodsPraiseClickListener.
     */
    TextView brandText;
    ImageView fourthImage;
    TextView fourthText;
    ImageView leadIcon;
    ChuanyiTagView secondTagView;
    FitImageView secondImage;
    View secondLayout;
    TextView secondText;
    ChuanyiTagView tagView;
    FitImageView mainImage;
    TextView titleText;
    /**
     * Refreshed, together with secondText, by FashionSuitAltClickListener and
     * FashionGoodsAltClickListener.
     */
    ImageView thirdImage;
    View thirdLayout;
    ImageView trailIcon;
    TextView priceText;
    /**
     * Looked up from R.id.title, so this field, not titleText, holds the view with the title id.
     */
    TextView originPriceText;
    View dividerLayout;
    View tagLayout;
    TextView infoText;
    View rootLayout;
    View footerLayout;
    TextView footerText;
    ShapeTextView leftLabel;
    ShapeTextView rightLabel;

    public FashionSuitViewHolder(View view) {
        super(view);
        this.tagView = (ChuanyiTagView) view.findViewById(R.id.tag_view);
        this.mainImage = (FitImageView) view.findViewById(R.id.image);
        this.brandLayout = view.findViewById(R.id.layout_brand);
        this.brandText = (TextView) view.findViewById(R.id.brand);
        this.tagLayout = view.findViewById(R.id.tag_layout);
        this.leadIcon = (ImageView) view.findViewById(R.id.brand_icon);
        this.trailIcon = (ImageView) view.findViewById(R.id.yili_icon);
        this.infoText = (TextView) view.findViewById(R.id.txt_info);
        // titleText is looked up by a numeric id instead of an R constant, so its view is
        // whichever one carries that id in this layout.
        this.titleText = (TextView) view.findViewById(2131756003);
        this.secondTagView = (ChuanyiTagView) view.findViewById(R.id.tag_view2);
        this.secondImage = (FitImageView) view.findViewById(R.id.image2);
        this.secondLayout = view.findViewById(R.id.layout_brand2);
        this.secondText = (TextView) view.findViewById(R.id.brand2);
        this.thirdLayout = view.findViewById(R.id.layout_2);
        this.thirdImage = (ImageView) view.findViewById(R.id.icon2);
        this.fourthImage = (ImageView) view.findViewById(R.id.yili_icon2);
        this.fourthText = (TextView) view.findViewById(R.id.txt_info2);
        this.priceText = (TextView) view.findViewById(R.id.price);
        this.originPriceText = (TextView) view.findViewById(R.id.title);
        this.footerLayout = view.findViewById(R.id.model_info_lay);
        this.footerText = (TextView) view.findViewById(R.id.model_info_txt);
        this.dividerLayout = view.findViewById(R.id.divider_lay);
        this.rootLayout = view.findViewById(R.id.root_lay);
        this.leftLabel = (ShapeTextView) view.findViewById(R.id.txt_level);
        this.rightLabel = (ShapeTextView) view.findViewById(R.id.txt_figure);
    }
}
