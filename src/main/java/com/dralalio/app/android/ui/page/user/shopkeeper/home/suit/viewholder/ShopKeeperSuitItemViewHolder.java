/*
 * Binds one suit card in a two-column grid: image sized to the column width, like count and
 * collect icon, optional description, tag icon and sold-out overlay. The owner sets the content
 * flags, source type and statistics callbacks before binding, and bindTo attaches fresh like and
 * item click listeners that read those fields back through the holder.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder;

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
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 衣橱详情 item viewholder
 */
public class ShopKeeperSuitItemViewHolder extends BaseViewHolder {

    protected FitImageView mImage;
    protected View mDescLay, mBlankLay;
    public ShapeTextView mLikeNumTxt;
    public ImageView mCollectImage;
    protected TextView mDescTxt;
    protected CYZSGSuitModel mData;
    /**
     * Pixel width of one grid column, computed once in findView and reused for every bound image.
     */
    protected int mItemWidth;
    protected ChuanyiTagView mCYTagView;
    private View soldoutTextView;
    private boolean isShowSuitContent; // 是否现实组合说明
    private boolean emptyContentDismiss;//是否在内容为空时隐藏

    /**
     * Source type and subtype passed with the suit when the detail screen is opened; they stay 0
     * and empty unless setBuySourceType is called.
     */
    public int mSourceType = 0;
    public String mSourceSubType = "";

    public void setBuySourceType(int type, String sub){
        mSourceType = type;
        mSourceSubType = sub;
    }

    public ResultCallback<String> itemStatisticsListener;
    public ResultCallback<String> collectStatisticsListener;

    public ShopKeeperSuitItemViewHolder(Context act, ViewGroup parent) {
        super(act, parent, R.layout.shop_keeper_suit_item_lay);
    }

    @Override
    public void findView(View view) {
        mImage = (FitImageView) view.findViewById(R.id.image);
        mDescLay = view.findViewById(R.id.desc_lay);
        mBlankLay = view.findViewById(R.id.blank_view);
        mLikeNumTxt = (ShapeTextView) view.findViewById(R.id.like_num_txt);
        mCollectImage = (ImageView) view.findViewById(R.id.suit_collect_state);
        mDescTxt = (TextView) view.findViewById(R.id.desc_txt);
        mCYTagView = (ChuanyiTagView) view.findViewById(
                (R.id.tagTxt));
        soldoutTextView = view.findViewById(R.id.soldout_view);

        // The two dimension resources are subtracted from the screen width (the first twice) and
        // the rest halved; for example a 1080 px screen with 30 px and 20 px gives (1080 - 60 -
        // 20) / 2 = 500.
        mItemWidth = (int) ((AppContext.mScreenWidth
                -  mContext.getResources().getDimensionPixelSize(2131296442)*2
                -  mContext.getResources().getDimensionPixelSize(2131296444))/2f);


    }


    @Override
    public void bindTo(Object obj, int position) {
        // Binding is skipped when the same object instance comes back, so changes to an already
        // bound model or to the content flags do not redraw until a different object is bound.
        if (mData != obj) {
            mData = (CYZSGSuitModel) obj;

            // Height follows the suit's width to height ratio at the fixed column width, so cards
            // in a column keep their image proportions.
            mImage.setWidthFromRatio(mItemWidth, mData.width, mData.height);
            ImageLoadUtils.loadImageSized(mData.image, mImage, 400);
            mLikeNumTxt.setText(String.valueOf(mData.collectCount));
            // isCollect equal to 1 picks one drawable; any other value picks the other.
            mCollectImage.setImageResource(mData.isCollect == 1 ? 2130838859 : 2130838861);

            // 显示组合说明
            if(isShowSuitContent) {
                mDescTxt.setText(mData.content);
                if(TextUtils.isEmpty(mData.content)){
                    if (!emptyContentDismiss) {
                        //内容为空时不隐藏，显示空
                        mDescTxt.setVisibility(View.VISIBLE);
                    }else {
                        mDescTxt.setVisibility(View.GONE);
                    }
                }else {
                    mDescTxt.setVisibility(View.VISIBLE);
                }
                // The description container depends only on whether content is empty, so it is
                // hidden for empty content whatever emptyContentDismiss says.
                mDescLay.setVisibility(TextUtils.isEmpty(mData.content) ? View.GONE : View.VISIBLE);
                mBlankLay.setVisibility(View.GONE);

            } else {
                mDescLay.setVisibility(View.GONE);
                mBlankLay.setVisibility(View.VISIBLE);
            }

            // An iconId of 0 means no tag; any other id is looked up in the app's shared icon map.
            if (mData.iconId != 0) {
                CYZSIcon iconModel = AppContext.icons.get(mData.iconId);
                mCYTagView.applyIconLayout(0, iconModel);
                mCYTagView.setVisibility(View.VISIBLE);
            } else {
                mCYTagView.setVisibility(View.GONE);
            }
            // Any positive isSoldOut value shows the overlay; 0 or below hides it.
            if (mData.isSoldOut > 0) {
                soldoutTextView.setVisibility(View.VISIBLE);
            } else {
                soldoutTextView.setVisibility(View.GONE);
            }

            // New listeners are made only when a different object is bound, and both read mData
            // when clicked.
            mLikeNumTxt.setOnClickListener(new ShopKeeperSuitItemLikeListener(this));
            itemView.setOnClickListener(new ShopKeeperSuitItemClickListener(this));
        }
    }

    public void setCollectStatisticsListener(ResultCallback<String> collectStatisticsListener) {
        this.collectStatisticsListener = collectStatisticsListener;
    }

    public void setItemStatisticsListener(ResultCallback<String> itemStatisticsListener) {
        this.itemStatisticsListener = itemStatisticsListener;
    }

    public void setShowSuitContent(boolean suitContent) {
        isShowSuitContent = suitContent;
    }

    public void setEmptyContentDismiss(boolean dismiss){
        emptyContentDismiss = dismiss;
    }
}
