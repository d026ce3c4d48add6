/*
 * Binds a banner block as two equal images side by side, with an optional title bar. It reads the
 * first two list entries and sizes each image to half the usable width, using its own width and
 * height. It attaches BannerTwoClickListener to the first image and BannerTwoLinkClickListener to
 * the second.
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

public class ShopKeeperBannerTwoViewHolder extends BaseViewHolder {
    ShopKeeperBannerListModel mData;
    private FitImageView mImage1;
    private FitImageView mImage2;
    private View mTitleLay;

    private TextView mTitleTxt;

    public ShopKeeperBannerTwoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_shop_banner_two);
    }

    @Override
    public void findView(View layout) {
        mImage1 = (FitImageView) layout.findViewById(R.id.goods_img_iv);
        mImage2 = (FitImageView) layout.findViewById(R.id.goods_img_iv_2);
        mTitleLay = layout.findViewById(R.id.topic_header_lay);
        mTitleTxt = (TextView) layout.findViewById(R.id.topic_name_txt);
    }


    @Override
    public void bindTo(Object data, int position) {
        // Skips rebinding when the same model object is passed again.
        if (mData != data) {
            mData = (ShopKeeperBannerListModel) data;
            // Top padding comes from the design spacing, with 5 dp left and right.
            itemView.setPadding(ScreenUtils.dpToPx(5.0F), ScreenUtils.designToPx(mData.bannerVerticalSpacing), ScreenUtils.dpToPx(5.0F), 0);
            ShopKeeperBannerModel model1, model2;
            // At least two entries are required, because get(1) throws on a shorter list. Any
            // further entries are not shown.
            model1 = mData.list.get(0);
            model2 = mData.list.get(1);
            // Usable width is the screen width minus 15 dp, halved with integer division. On a
            // 1080 px screen at 3x density, that is (1080 - 45) / 2 = 517 px, with the half pixel
            // dropped.
            mImage1.setWidthFromRatio((AppContext.getScreenWidth() - ScreenUtils.dpToPx(15.0F)) / 2, model1.width, model1.height);
            ImageLoadUtils.loadImageSized(model1.image, mImage1, 400);
            mImage1.setOnClickListener(new BannerTwoClickListener(this,model1));

            mImage2.setWidthFromRatio((AppContext.getScreenWidth() - ScreenUtils.dpToPx(15.0F)) / 2, model2.width, model2.height);
            ImageLoadUtils.loadImageSized(model2.image, mImage2, 400);
            mImage2.setOnClickListener(new BannerTwoLinkClickListener(this,model2));

            // A null or empty title hides the title bar and clears its text.
            mTitleLay.setVisibility(TextUtils.isEmpty(mData.title) ? View.GONE : View.VISIBLE);
            mTitleTxt.setText(TextUtils.isEmpty(mData.title) ? "" : mData.title);


        }

    }


}
