/*
 * Shows one suit card in the staggered grid and wires its two click targets. findView caches the
 * card views and attaches a SuitClickListener to the whole item. bindTo fills the views from the
 * wrapped suit and attaches a LikeClickListener to the count. Both listeners read the protected
 * suitModel field, so they act on whichever row was bound last. clickStatis is the hook
 * GuessCollectSuitVH overrides to log a different event.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitAdapterModel$SuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.HashMap;
import java.util.Map;

public class CollectSuitVH extends BaseViewHolder<CollectSuitAdapterModel$SuitModel> {

    /**
     * The row shown at the moment. It is null until the first bindTo, which SuitClickListener
     * checks before acting.
     */
    protected CollectSuitAdapterModel$SuitModel suitModel;
    protected View mBlankLay;
    protected FitImageView mImage;
    protected ShapeTextView mLikeNumTxt;
    protected ImageView mCollectImage;
    protected TextView mDescTxt;
    protected View mDescLay;
    protected ChuanyiTagView mCYTagView;
    /**
     * Card width used to size the image from the suit's aspect ratio; findView overwrites it with
     * half of AppContext.mScreenWidth.
     */
    private int mItemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(44.0F)) / 2;
    private View soldoutTextView;

    @Override
    public void findView(View view) {
        mImage = (FitImageView) view.findViewById(R.id.suit_main_image);
        mDescLay = view.findViewById(R.id.recommend_desc_lay);
        mBlankLay = view.findViewById(R.id.blank_lay);
        mLikeNumTxt = (ShapeTextView) view.findViewById(R.id.like_num_txt);
        mCollectImage = (ImageView) view.findViewById(R.id.like_image);
        mDescTxt = (TextView) view.findViewById(R.id.suit_desc_txt);
        mCYTagView = (ChuanyiTagView) view.findViewById(R.id.recommend_tag);
        soldoutTextView = view.findViewById(R.id.soldout_textview);
        mItemWidth = AppContext.mScreenWidth / 2;
        view.setOnClickListener(new SuitClickListener(this));
    }

    protected void clickStatis() {
        Map<String, String> map = new HashMap<>();
        // emptySuit is fixed at false here; the guess subclass reports the real flag instead.
        map.put("emptySuit", "false");
        map.put("suitId", suitModel.suitModel.getSuitId());
        map.put("businessUid", suitModel.suitModel.getUserId());
        EventStats.trackEventWithType("favoriteSuit", "like", "enterSuit", "", map);
    }

    public CollectSuitVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_like_suit_item);
    }

    @Override
    public void bindTo(CollectSuitAdapterModel$SuitModel suitModel, int position) {
        // The whole body is skipped when the same instance is bound again. In-place edits to that
        // instance, such as the counts LikeClickListener writes, are therefore not redrawn by a
        // rebind.
        if (this.suitModel != suitModel) {
            this.suitModel = suitModel;
            // Image height is derived from the suit's own width and height, so cards keep their
            // aspect ratio in the grid.
            mImage.setWidthFromRatio(mItemWidth, this.suitModel.suitModel.width, this.suitModel.suitModel.height);
            ImageLoadUtils.loadImageSized(this.suitModel.suitModel.image, mImage, 400);
            mLikeNumTxt.setText(String.valueOf(this.suitModel.suitModel.collectCount));
            mCollectImage.setImageResource(this.suitModel.suitModel.isCollected ? R.drawable.love_pick : R.drawable.love_normal);
            // With no text, the description views are hidden and a blank spacer is shown in their
            // place.
            if (TextUtils.isEmpty(this.suitModel.suitModel.content)) {
                mDescTxt.setVisibility(View.GONE);
                mDescLay.setVisibility(View.GONE);
                mBlankLay.setVisibility(View.VISIBLE);
            } else {
                mBlankLay.setVisibility(View.GONE);
                mDescLay.setVisibility(View.VISIBLE);
                mDescTxt.setVisibility(View.VISIBLE);
                mDescTxt.setText(this.suitModel.suitModel.content);
            }
            // An iconId of 0 hides the tag. Any other value is looked up in AppContext.icons.
            if (this.suitModel.suitModel.iconId != 0) {
                CYZSIcon icon = AppContext.icons.get(this.suitModel.suitModel.iconId);
                mCYTagView.applyIconLayout(0, icon);
                mCYTagView.setVisibility(View.VISIBLE);
            } else {
                mCYTagView.setVisibility(View.GONE);
            }

            // Any positive isSoldOut value shows the sold-out label.
            if (this.suitModel.suitModel.isSoldOut > 0) {
                soldoutTextView.setVisibility(View.VISIBLE);
            } else {
                soldoutTextView.setVisibility(View.GONE);
            }
            mLikeNumTxt.setOnClickListener(new LikeClickListener(this));
        }
    }
}
