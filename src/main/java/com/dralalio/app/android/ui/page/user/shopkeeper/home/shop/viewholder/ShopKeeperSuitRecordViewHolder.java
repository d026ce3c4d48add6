/*
 * Binds one suit-record entry to a row that holds a background image, a foreground image and a
 * caption. bindTo compares by reference and skips all work when the same model object is bound
 * again, so images are not reloaded on repeated binds. Row clicks are handed to a
 * SuitRecordClickListener built with this holder.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShpKeeperSuitRecordsModel;
import com.dralalio.app.android.ui.recyclerAdapter.RecyclerItemViewHolder;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtil;
import com.dralalio.app.android.widget.FitImageView;

/**
 * 选过的套装
 */
public class ShopKeeperSuitRecordViewHolder extends RecyclerItemViewHolder {

    private FitImageView mBgImage;
    private FitImageView mImage;
    private TextView mTagTxt;

    private ShpKeeperSuitRecordsModel mData;

    public ShopKeeperSuitRecordViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.shop_keeper_suit_record_item_lay);
    }

    @Override
    public void findView(View rootView) {
        mBgImage = (FitImageView) rootView.findViewById(R.id.bg_image);
        mImage = (FitImageView) rootView.findViewById(R.id.image);
        mTagTxt = (TextView) rootView.findViewById(R.id.txt_tag);
    }

    @Override
    public void bindTo(Object data, int position) {
        // This is a reference comparison: a different object with equal fields still rebinds
        // everything.
        if (mData != data) {
            // data must be a ShpKeeperSuitRecordsModel, or this cast throws a ClassCastException.
            mData = (ShpKeeperSuitRecordsModel) data;
            mBgImage.setSize(AppContext.getScreenWidth(), AppContext.getScreenWidth(), ScreenUtils.dpToPx(209));
            mImage.setWidthFromRatio(ScreenUtils.dpToPx(128), ScreenUtils.dpToPx(128), ScreenUtils.dpToPx(178));
            ImageLoadUtil.displayImage(mData.backgroundImage, mBgImage, 600);
            ImageLoadUtil.displayImage(mData.image, mImage, 400);
            // Null or empty content becomes an empty string, so a reused row never keeps the
            // previous caption.
            mTagTxt.setText(TextUtils.isEmpty(mData.content) ? "" : mData.content);
            itemView.setOnClickListener(new SuitRecordClickListener(this));
        }

    }


}
