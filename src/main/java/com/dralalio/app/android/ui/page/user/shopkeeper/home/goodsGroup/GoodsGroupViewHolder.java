/*
 * Row holder for one goods item in the group grid. It shows the name and formatted price, an image
 * sized from a two-column width, and an optional icon tag looked up in AppContext.icons. It also
 * sets a click listener that opens goods detail for the bound item.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperBannerModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class GoodsGroupViewHolder extends BaseViewHolder {
    private FitImageView mImage;
    private TextView mName;
    private TextView mPrice;
    private ChuanyiTagView mCYTagView;
    ShopKeeperBannerModel mData;
    /**
     * Two columns share the screen width minus 15dp. On a 1080px screen where 15dp is 45px, (1080
     * - 45) / 2 = 517 after integer division.
     */
    private int mItemWidth = (AppContext.mScreenWidth - ScreenUtils.dpToPx(15.0F)) / 2;

    @Override
    public void findView(View convertView) {
        mImage = (FitImageView) convertView.findViewById(R.id.image);
        mName = (TextView) convertView.findViewById(R.id.name);
        mPrice = (TextView) convertView.findViewById(R.id.price);
        mCYTagView = (ChuanyiTagView)convertView.findViewById(R.id.cytag_view);
    }

    public GoodsGroupViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_type_6);
    }

    @Override
    public void bindTo(Object data, int position) {
        // Binding the same instance again is skipped by identity check, so in-place changes to an
        // already bound model are not redrawn.
        if (mData == data) {
            return;
        }
        mData = (ShopKeeperBannerModel) data;
        mName.setText(mData.name);
        mPrice.setText(mContext.getString(R.string.price_detail, mData.price));
        mImage.setWidthFromRatio(mItemWidth, mData.width, mData.height);
        ImageLoadUtils.loadImageSized(mData.image, mImage, 400);
        CYZSIcon icon = AppContext.icons.get(mData.iconId);
        // Both branches set visibility because holders are reused; without GONE, a previous item's
        // tag would stay on a row that has no icon.
        if (icon != null && !TextUtils.isEmpty(icon.icon)) {
            mCYTagView.applyIconLayout(0, icon);
            mCYTagView.setVisibility(View.VISIBLE);
        } else {
            mCYTagView.setVisibility(View.GONE);
        }

        // A new listener is made on each bind, and it reads mData from this holder when clicked.
        itemView.setOnClickListener(new GoodsGroupClickListener(this));
    }
}
