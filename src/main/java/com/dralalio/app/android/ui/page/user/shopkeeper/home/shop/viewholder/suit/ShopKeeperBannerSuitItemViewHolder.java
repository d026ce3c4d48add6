/*
 * Shows one banner page: an image sized from the screen width and loaded from the suit model's
 * image.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class ShopKeeperBannerSuitItemViewHolder extends BaseViewHolder<CYZSGSuitModel> {


    private int itemWidth;

    private CYZSGSuitModel mData;
    private FitImageView mImageView;



    public ShopKeeperBannerSuitItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.suit_viewholder_banner);

    }

    @Override
    public void findView(View parent){
        // Page width is the screen width minus 175 dp. The pager holder derives its height from
        // the same formula, so the two must be changed together.
        itemWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(175f);
        mImageView = (FitImageView) parent.findViewById(R.id.imageView);

    }


    @Override
    public void bindTo(CYZSGSuitModel data, int position) {
        // Binding the same model instance again returns early, so the image is not reloaded.
        if (this.mData == data) return;
        this.mData = data;

        // The ratio arguments 2 and 3 match the 3/2 height factor the pager holder uses for its
        // own height.
        mImageView.setWidthFromRatio(itemWidth, 2, 3);
        ImageLoadUtils.loadImageSized(this.mData.image,mImageView,400);


    }
}
