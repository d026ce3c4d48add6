/*
 * Binds a section title row from a ShopKeeperTitleModel. It shows the model's title, and when the
 * title is empty it falls back to a fixed label chosen by type. The arrow and all_txt views are
 * shown only when a link exists. A tap anywhere on the row goes to BannerTitleClickListener.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperTitleModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

public class ShopKeeperBannerTitleViewHolder extends BaseViewHolder {
    ShopKeeperTitleModel mData;

    private TextView mTitleTxt;
    private View mArrowView;
    private View mAllTxt;

    public ShopKeeperBannerTitleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_shop_banner_title);
    }

    @Override
    public void findView(View layout) {
        mTitleTxt = (TextView) layout.findViewById(R.id.banner_title_txt);
        mArrowView = layout.findViewById(R.id.topic_arrow_iv);
        mAllTxt = layout.findViewById(R.id.all_txt);
    }

    @Override
    public void bindTo(Object data, int position) {
        // Skips rebinding when handed the same model object.
        if (mData != data) {
            mData = (ShopKeeperTitleModel) data;
            // Side padding is margin_edge. Top padding is the design spacing plus 10 dp, and
            // bottom padding is 5 dp.
            itemView.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.margin_edge), ScreenUtils.designToPx(mData.bannerVerticalSpacing) + ScreenUtils.dpToPx(10.0F), mContext.getResources().getDimensionPixelSize(R.dimen.margin_edge), ScreenUtils.dpToPx(5.0F));
            // Only TYPE_NEW and TYPE_HOT have built-in fallback labels. TYPE_BUSINESS and every
            // other type leave the text empty.
            if (TextUtils.isEmpty(mData.title)) {
                if (mData.type == ShopKeeperBannerListModel.TYPE_NEW) {
                    mTitleTxt.setText("本周上新");
                } else if (mData.type == ShopKeeperBannerListModel.TYPE_HOT) {
                    mTitleTxt.setText("正在热卖");
                } else if (mData.type == ShopKeeperBannerListModel.TYPE_BUSINESS) {
                    mTitleTxt.setText("");
                } else {
                    mTitleTxt.setText("");
                }
            } else {
                mTitleTxt.setText(mData.title);
            }
            // A null or empty link hides both the arrow and the all_txt view.
            mArrowView.setVisibility(TextUtils.isEmpty(mData.link) ? View.GONE : View.VISIBLE);
            mAllTxt.setVisibility(TextUtils.isEmpty(mData.link) ? View.GONE : View.VISIBLE);
            // The listener is built from this holder alone and is set whether or not a link
            // exists.
            itemView.setOnClickListener(new BannerTitleClickListener(this));
        }

    }

}
