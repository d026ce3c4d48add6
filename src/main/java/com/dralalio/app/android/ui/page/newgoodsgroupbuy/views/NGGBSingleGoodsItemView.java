/*
 * Shows a single goods entry with a large picture, a thumbnail, a name, a description and two
 * prices. Only the three-argument constructor stores the section detail and image and then runs
 * init, which inflates the layout, caches the child views and fills them at once. There is no
 * separate bind, so new data needs a new view.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class NGGBSingleGoodsItemView extends FrameLayout {

    private CYZSDraweeView imageView;
    private CYZSDraweeView thumbnailImage;
    private TextView nameText;
    private TextView descriptionText;
    private TextView originalPriceText;
    private TextView priceText;

    private NGGBSectionDetailModel sectionDetail;
    private CYZSImage image;

    public NGGBSingleGoodsItemView(Context context) {
        super(context);
    }

    public NGGBSingleGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * sectionDetail and image must be non-null, because bindData reads fields of both right away.
     */
    public NGGBSingleGoodsItemView(Context context, NGGBSectionDetailModel sectionDetail, CYZSImage image) {
        this(context);
        this.sectionDetail = sectionDetail;
        // Both fields are assigned before init, since bindData reads them during init.
        this.image = image;
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_goods_group_buy_single_goods_item, this);

        imageView = (CYZSDraweeView)findViewById(R.id.goodsImage);
        thumbnailImage = (CYZSDraweeView)findViewById(R.id.goodsThumbnail);
        nameText = (TextView)findViewById(R.id.name);
        descriptionText = (TextView)findViewById(R.id.description);
        priceText = (TextView)findViewById(R.id.price);
        originalPriceText = (TextView)findViewById(R.id.originalPrice);

        bindData();
    }

    private void bindData() {
        ImageLoadUtils.loadImageSized(sectionDetail.image, imageView, 600);
        ImageLoadUtils.loadImageSized(image.image, thumbnailImage, 150);
        nameText.setText(sectionDetail.name);
        descriptionText.setText(sectionDetail.description);
        // The int cast drops any fraction before formatting, so 59.5 appears as 59 in
        // rmb_price_string.
        priceText.setText(String.format(getResources().getString(R.string.rmb_price_string), (int) sectionDetail.price));
        originalPriceText.setText(String.format(getResources().getString(R.string.rmb_price_string), (int) sectionDetail.originalPrice));
        // The strike-through is applied after the original price text is set.
        ImageLoadUtils.setStrikeThrough(originalPriceText);
    }
}
