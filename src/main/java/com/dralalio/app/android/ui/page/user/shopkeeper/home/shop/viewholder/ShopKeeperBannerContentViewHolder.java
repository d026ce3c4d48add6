/*
 * Binds a banner block as a row of up to two goods cards, each with an image, a name, a price and
 * an optional icon tag. findView looks up both cards once and sizes their images. bindTo then
 * fills the first card from the first list entry and the second card from the second entry, and
 * hides the second card when the list has only one entry. A tap on each card goes to a
 * GoodsBannerClickListener built from that card's entry.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;

public class ShopKeeperBannerContentViewHolder extends BaseViewHolder {
    /**
     * Last model bound. bindTo skips all work when it is given this same object again.
     */
    ShopKeeperBannerListModel mData;
    private FitImageView mImage1;
    private FitImageView mImage2;
    private View mItem1;
    private View mItem2;
    private TextView mName1;
    private TextView mName2;
    private TextView mPrice1;
    private TextView mPrice2;
    private ChuanyiTagView mCYTag1;
    private ChuanyiTagView mCYTag2;

    private int mItemWidth;

    public ShopKeeperBannerContentViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_shop_banner_content);
    }

    @Override
    public void findView(View layout) {
        mItem1 = layout.findViewById(R.id.group_1_rl);
        mImage1 = (FitImageView) layout.findViewById(R.id.goods_img_iv);
        mCYTag1 = (ChuanyiTagView) layout.findViewById(R.id.cy_tag1);
        mName1 = (TextView) layout.findViewById(R.id.goods_name_tv);
        mPrice1 = (TextView) layout.findViewById(R.id.goods_price_tv);

        mItem2 = layout.findViewById(R.id.group_2_rl);
        mImage2 = (FitImageView) layout.findViewById(R.id.goods_img_iv_2);
        mCYTag2 = (ChuanyiTagView) layout.findViewById(R.id.cy_tag2);
        mName2 = (TextView) layout.findViewById(R.id.goods_name_tv_2);
        mPrice2 = (TextView) layout.findViewById(R.id.goods_price_tv_2);

        // Each card gets half of the screen width left after subtracting avatar_width, minus one
        // margin_edge. For example, a 1080 px screen with avatar_width 80 and margin_edge 20 gives
        // (1080 - 80) / 2 - 20 = 480 px. Both images are then sized from that width with the ratio
        // arguments 3 and 4.
        mItemWidth = (AppContext.mScreenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.avatar_width)) / 2 - mContext.getResources().getDimensionPixelSize(R.dimen.margin_edge);
        mImage1.setWidthFromRatio(mItemWidth, 3, 4);
        mImage2.setWidthFromRatio(mItemWidth, 3, 4);
    }


    @Override
    public void bindTo(Object data, int position) {
        if (mData != data) {
            mData = (ShopKeeperBannerListModel) data;
            ShopKeeperBannerModel model1, model2;
            // With two or more entries, only the first two are shown. With exactly one entry, the
            // second card has no model. The list must hold at least one entry, because get(0) runs
            // in both branches.
            if (mData.list.size() > 1) {
                model1 = mData.list.get(0);
                model2 = mData.list.get(1);
            } else {
                model1 = mData.list.get(0);
                model2 = null;
            }
            mName1.setText(model1.name);
            mPrice1.setText(mContext.getString(R.string.mall_package_price, Float.valueOf(model1.price)));
            ImageLoadUtils.loadImageSized(model1.image, mImage1, 400);

            // An iconId of zero means no tag. Any other id is looked up in the app-wide
            // AppContext.icons table.
            if (model1.iconId != 0) {
                CYZSIcon icon1Model = AppContext.icons.get(model1.iconId);
                mCYTag1.applyIconLayout(0, icon1Model);
                mCYTag1.setVisibility(View.VISIBLE);
            } else {
                mCYTag1.setVisibility(View.GONE);
            }

            if (model2 != null) {
                mName2.setText(model2.name);
                mPrice2.setText(mContext.getString(R.string.mall_package_price, Float.valueOf(model2.price)));
                ImageLoadUtils.loadImageSized(model2.image, mImage2, 400);
                if (model2.iconId != 0) {
                    CYZSIcon icon2Model = AppContext.icons.get(model2.iconId);
                    mCYTag2.applyIconLayout(0, icon2Model);
                    mCYTag2.setVisibility(View.VISIBLE);
                } else {
                    mCYTag2.setVisibility(View.GONE);
                }
            }
            // INVISIBLE, rather than GONE, keeps the empty second slot's space in the layout, so
            // the first card keeps its place in the row.
            mItem2.setVisibility(model2 == null ? View.INVISIBLE : View.VISIBLE);
            mItem1.setOnClickListener(buildClick(mItem1, model1));
            mItem2.setOnClickListener(buildClick(mItem2, model2));
        }

    }

    /**
     * Wraps the given entry in a GoodsBannerClickListener tied to this holder and the tapped view.
     */
    private DebouncedClickListener buildClick(View view, ShopKeeperBannerModel model1) {
        return new GoodsBannerClickListener(this, view, model1);
    }
}
