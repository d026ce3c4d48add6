/*
 * Binds a suit advert cell. findView caches the image view and a column width. bindTo runs only
 * for a model object other than the one already held: it sizes the image from the model's width
 * and height, loads it, and attaches an AdvertClickListener.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 穿搭广告
 */
public class HomeSuitAdvertVH extends BaseViewHolder<HomeSuitModel> {

    private FitImageView mAdvertImage;

    private int mItemWidth;

    HomeSuitModel mData;

    public HomeSuitAdvertVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_suit_advert);
    }

    @Override
    public void findView(View itemView) {
        mAdvertImage = (FitImageView) itemView.findViewById(R.id.image);
        // The column width is half of the screen width left after subtracting the first offset,
        // minus the second offset, truncated to int; for example a 1080 px screen with offsets 40
        // and 20 gives (1080 - 40) / 2 - 20 = 500.
        mItemWidth = (int) (((float) (AppContext.getScreenWidth() - mContext.getResources()
                .getDimensionPixelOffset(R.dimen.dimen_632px))) / 2f - mContext.getResources().getDimensionPixelOffset(R.dimen
                .dimen_610px));
    }

    @Override
    public void bindTo(HomeSuitModel model, int position) {
        if (model != mData) {
            mData = model;
            mAdvertImage.setWidthFromRatio(mItemWidth, mData.width, mData.height);
            ImageLoadUtils.loadImageSized(mData.image, mAdvertImage, 400);
            mAdvertImage.setOnClickListener(new AdvertClickListener(this));
        }
    }

}
