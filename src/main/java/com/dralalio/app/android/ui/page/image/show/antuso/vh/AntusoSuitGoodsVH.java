/*
 * Two-column card for one matching suit, showing its image, collect count, description, icon tag
 * and sold-out badge. findView caches the views and sets the card click once. bindTo stores the
 * model in suitModel, which both click listeners read, and fills the views. Binding the same model
 * instance again skips all work, so the views keep whatever state the collect listener left.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * Antuso 单品相同混搭穿搭对应商品的Vh
 */
public class AntusoSuitGoodsVH extends BaseViewHolder<CYZSGSuitModel> {

    protected FitImageView mImage;
    protected View mDescLay;
    protected View mBlankLay;
    protected ShapeTextView mLikeNumTxt;
    protected ImageView mCollectImage;
    protected TextView mDescTxt;
    protected ChuanyiTagView mCYTagView;
    private View soldoutTextView;
    /**
     * Card width in pixels is the screen width minus 50dp, halved for two columns. On a 1080-pixel
     * screen where 50dp is 150 pixels, this gives (1080-150)/2 = 465.
     */
    private int mItemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(50.0F)) / 2;
    CYZSGSuitModel suitModel;

    public AntusoSuitGoodsVH(Context context, ViewGroup group) {
        super(context, group, R.layout.goods_home_item);
    }

    @Override
    public void findView(View convertView) {
        mImage = (FitImageView) convertView.findViewById(R.id.mImage); //图片
        mDescLay = convertView.findViewById(R.id.mDescLay); //底部的内容
        mBlankLay = convertView.findViewById(R.id.mBlankLay);
        mLikeNumTxt = (ShapeTextView) convertView.findViewById(R.id.mLikeNumTxt);
        mCollectImage = (ImageView) convertView.findViewById(R.id.mCollectImage);
        mDescTxt = (TextView) convertView.findViewById(R.id.mDescTxt);
        mCYTagView = (ChuanyiTagView) convertView.findViewById(R.id.item_cytag);
        soldoutTextView = convertView.findViewById(R.id.item_tv_soldout);
        convertView.setOnClickListener(new AntusoSuitGoodsClickListener(AntusoSuitGoodsVH.this));
    }

    @Override
    public void bindTo(CYZSGSuitModel model, int position) {
        // This is an identity check, not equals, so a different object with the same data is still
        // rebound.
        if (suitModel != model) {
            suitModel = model;
            // Sizes the image from the card width and the suit's own width and height before the
            // picture is loaded.
            mImage.setWidthFromRatio(mItemWidth, suitModel.width, suitModel.height);
            ImageLoadUtils.loadImageSized(suitModel.image, mImage, 400);
            mLikeNumTxt.setText(String.valueOf(suitModel.collectCount));
            mCollectImage.setImageResource(suitModel.isCollect == 1 ? R.mipmap.ic_collect_press : R.mipmap.ic_collect_normal);

            // With no description, the text and its layout are hidden and a blank spacer is shown
            // in their place; otherwise the reverse applies.
            if (TextUtils.isEmpty(suitModel.content)) {
                mDescTxt.setVisibility(View.GONE);
                mDescLay.setVisibility(View.GONE);
                mBlankLay.setVisibility(View.VISIBLE);
            } else {
                mBlankLay.setVisibility(View.GONE);
                mDescLay.setVisibility(View.VISIBLE);
                mDescTxt.setVisibility(View.VISIBLE);
                mDescTxt.setText(suitModel.content);
            }

            // An iconId of 0 shows no tag. Any other id is looked up in AppContext.icons, and the
            // result is passed to the tag view.
            if (suitModel.iconId != 0) {
                CYZSIcon cyzsIcon = AppContext.icons.get(suitModel.iconId);
                mCYTagView.applyIconLayout(0, cyzsIcon);
                mCYTagView.setVisibility(View.VISIBLE);
            } else {
                mCYTagView.setVisibility(View.GONE);
            }

            // Any positive isSoldOut shows the badge, while 0 or a negative value hides it.
            if (suitModel.isSoldOut > 0) {
                soldoutTextView.setVisibility(View.VISIBLE);
            } else {
                soldoutTextView.setVisibility(View.GONE);
            }

            //收藏点击
            mLikeNumTxt.setOnClickListener(new AntusoSuitCollectListener(this));
        }
    }
}
