/*
 * Binds a broadcast block made of a count, an optional sized image and a header bar. The
 * constructor reads the shop user id through getShopUserId() when the holder is hosted in a
 * ShopKeeperActivity. bindTo fills in the count and shows or hides the image and the header. It
 * also sets separate listeners for tapping the image and tapping the header.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.ShopKeeperActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBroadCastModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class ShopKeeperBroadCastViewHolder extends BaseViewHolder {
    ShopKeeperBroadCastModel mData;
    private FitImageView mImage;
    private TextView mNumTxt;


    private View mTitleLay;
    /**
     * Stays null when the holder's context is not a ShopKeeperActivity.
     */
    String viewUserId;


    public ShopKeeperBroadCastViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_shop_banner_broadcast);
        if (mContext instanceof ShopKeeperActivity) {
            viewUserId = ((ShopKeeperActivity) mContext).getShopUserId();
        }
    }

    @Override
    public void findView(View layout) {
        mTitleLay = layout.findViewById(R.id.topic_header_lay);
        mNumTxt = (TextView) layout.findViewById(R.id.broadcast_num_txt);

        mImage = (FitImageView) layout.findViewById(R.id.image_iv);
    }


    @Override
    public void bindTo(Object data, int position) {
        if (mData != data) {
            mData = (ShopKeeperBroadCastModel) data;
            // Only top padding is set, from the design spacing, with no side or bottom padding.
            itemView.setPadding(0, ScreenUtils.designToPx(mData.bannerVerticalSpacing), 0, 0);
            mNumTxt.setText(String.valueOf(mData.num));
            // A null or empty image hides the image view and leaves any earlier click listener on
            // it in place.
            if (TextUtils.isEmpty(mData.image)) {
                mImage.setVisibility(View.GONE);
            } else {
                mImage.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageSized(mData.image, mImage, 600);
                mImage.setWidthFromRatio(AppContext.mScreenWidth - ScreenUtils.dpToPx(10.0F), mData.width, mData.height);
                mImage.setOnClickListener(new BroadCastLinkClickListener(this));
            }
            // The header bar shows only for a positive count, which matches the model's dataCanUse
            // check.
            mTitleLay.setOnClickListener(new BroadCastOpenClickListener(this));
            mTitleLay.setVisibility(mData.num > 0 ? View.VISIBLE : View.GONE);
        }

    }



}
