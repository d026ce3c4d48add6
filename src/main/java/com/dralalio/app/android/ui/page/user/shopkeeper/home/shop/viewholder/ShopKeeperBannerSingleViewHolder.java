/*
 * Binds a banner block as one full-width image with an optional title bar. It uses only the first
 * entry of the list and opens it through BannerSingleClickListener on tap.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class ShopKeeperBannerSingleViewHolder extends BaseViewHolder {
    ShopKeeperBannerListModel mData;
    private FitImageView mImageView;
    private View mTitleLay;
    private TextView mTitleTxt;

    public ShopKeeperBannerSingleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_shop_banner_single);
    }

    @Override
    public void findView(View layout) {
        mImageView = (FitImageView) layout.findViewById(R.id.image_iv);
        mTitleLay = layout.findViewById(R.id.topic_header_lay);
        mTitleTxt = (TextView) layout.findViewById(R.id.topic_name_txt);
    }


    @Override
    public void bindTo(Object data, int position) {
        // Rebinding is skipped when the same model object comes back, so padding, sizing and image
        // loading happen once per model.
        if (mData != data) {
            mData = (ShopKeeperBannerListModel) data;
            // Top padding comes from the block's design-unit spacing. The 5 dp on each side adds
            // up to the 10 dp subtracted from the image width below.
            itemView.setPadding(ScreenUtils.dpToPx(5.0F), ScreenUtils.designToPx(mData.bannerVerticalSpacing), ScreenUtils.dpToPx(5.0F), 0);
            ShopKeeperBannerModel model = mData.list.get(0);
            // The image spans the screen width minus 10 dp and is sized from the entry's width and
            // height. On a 1080 px screen at 3x density, the width is 1080 - 30 = 1050 px. The
            // list must not be empty, because get(0) is read unconditionally.
            mImageView.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F), model.width, model.height);
            ImageLoadUtils.loadImageSized(model.image, mImageView, 600);
            mImageView.setOnClickListener(new BannerSingleClickListener(this, model));
            // A null or empty title removes the title bar from the layout and clears its text.
            mTitleLay.setVisibility(TextUtils.isEmpty(mData.title) ? View.GONE : View.VISIBLE);
            mTitleTxt.setText(TextUtils.isEmpty(mData.title) ? "" : mData.title);
        }

    }

}
