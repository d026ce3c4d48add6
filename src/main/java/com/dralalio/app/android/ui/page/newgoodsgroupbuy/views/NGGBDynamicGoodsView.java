/*
 * Shows one goods card with a picture, a name, a current price and a struck-through original
 * price, a colour tag and an optional user comment. initViews inflates the layout once and caches
 * its child views. bind fills them from a section detail and can be called again to reuse the
 * view. Parts that bind skips keep whatever the previous bind set, such as the colour tag when no
 * colour is given, or the comment views when there is no comment info.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class NGGBDynamicGoodsView extends FrameLayout {

    private CYZSDraweeView goodsImage;
    private CYZSDraweeView avatarImage;
    private TextView commentUser;
    private TextView commentText;
    private TextView nameText;
    private TextView originalPriceText;
    private TextView priceText;
    private TextView colorTag;
    private View commentLayout;

    private NGGBSectionDetailModel sectionDetail;

    public NGGBDynamicGoodsView(Context context) {
        super(context);
        initViews();
    }


    public NGGBDynamicGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setClickable(true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_goods_group_buy_dynamic_goods, this);

        goodsImage = (CYZSDraweeView) findViewById(R.id.goodsImage);

        avatarImage = (CYZSDraweeView)findViewById(R.id.avatar);
        commentLayout = findViewById(R.id.comment_layout);
        commentUser = (TextView)findViewById(R.id.commentUser);
        nameText = (TextView)findViewById(R.id.name);
        commentText = (TextView)findViewById(R.id.commentText);
        originalPriceText = (TextView)findViewById(R.id.originalPrice);
        priceText = (TextView)findViewById(R.id.price);
        colorTag = (TextView)findViewById(R.id.primaryColorTag);
    }

    public void bind(String primaryColor, NGGBSectionDetailModel sectionDetail) {
        this.sectionDetail = sectionDetail;
        if (!TextUtils.isEmpty(primaryColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            colorTag.setBackgroundColor(Color.parseColor(primaryColor));
        }

        if (sectionDetail.commentInfo != null) {
            // Without a username, the header row is hidden and the comment may use 3 lines instead
            // of 2.
            if (TextUtils.isEmpty(sectionDetail.commentInfo.username)) {
                commentLayout.setVisibility(GONE);
                commentText.setMaxLines(3);
            } else {
                commentLayout.setVisibility(VISIBLE);
                commentText.setMaxLines(2);
                commentUser.setText(sectionDetail.commentInfo.username);
                // An empty avatar URL hides the avatar view so a reused card does not keep an old
                // picture.
                if (!TextUtils.isEmpty(sectionDetail.commentInfo.avatar)) {
                    avatarImage.setVisibility(VISIBLE);
                    ImageLoadUtils.loadImageSized(sectionDetail.commentInfo.avatar, avatarImage, 100);
                } else {
                    avatarImage.setVisibility(GONE);
                }
            }
            // The comment text is set in both branches, whether or not a username exists.
            commentText.setText(sectionDetail.commentInfo.comment);
        }
        nameText.setText(sectionDetail.name);
        ImageLoadUtils.loadImageSized(sectionDetail.image, goodsImage, 400);
        // The int cast drops the fraction, so 99.9 shows as 99 in the float_price format.
        originalPriceText.setText(String.format(getResources().getString(R.string.float_price), (int) sectionDetail.originalPrice));
        priceText.setText(String.format(getResources().getString(R.string.float_price), (int) sectionDetail.price));
        ImageLoadUtils.setStrikeThrough(originalPriceText);
    }
}
