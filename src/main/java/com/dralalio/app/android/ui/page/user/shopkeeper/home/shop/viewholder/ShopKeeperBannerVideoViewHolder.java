/*
 * Binds a video banner block as one full-width cover image taken from the first list entry.
 * Tapping anywhere on the row hands that entry to BannerVideoClickListener.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class ShopKeeperBannerVideoViewHolder extends BaseViewHolder {
    ShopKeeperBannerListModel mData;
    private FitImageView mImage;

    public ShopKeeperBannerVideoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_shop_banner_video);
    }

    @Override
    public void findView(View layout) {
        mImage = (FitImageView) layout.findViewById(R.id.image_iv);
    }

    @Override
    public void bindTo(Object data, int position) {
        // Skips rebinding when given the same model object.
        if (mData != data) {
            mData = (ShopKeeperBannerListModel) data;
            // Unlike the single, two and three image holders, this one also adds 5 dp of bottom
            // padding.
            itemView.setPadding(ScreenUtils.dpToPx(5.0F), ScreenUtils.designToPx(mData.bannerVerticalSpacing), ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(5.0F));
            ShopKeeperBannerModel model = mData.list.get(0);
            // Image width is the screen width minus 10 dp, read from AppContext.mScreenWidth
            // rather than getScreenWidth(). The image is sized from the entry's width and height.
            mImage.setWidthFromRatio(AppContext.mScreenWidth - ScreenUtils.dpToPx(10.0F), model.width, model.height);
            ImageLoadUtils.loadImageSized(model.image, mImage, 600);
            // The listener is set on itemView, so the whole row is tappable and not just the
            // image.
            itemView.setOnClickListener(new BannerVideoClickListener(this,model));

        }

    }

}
