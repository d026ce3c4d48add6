/*
 * Binds a hot suit cell. The image gets the model's aspect ratio and a sized load, the title row
 * shows only for a non-empty title, and a HotClickListener on the whole cell opens the model's
 * link.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class HomeSuitHotVH extends BaseViewHolder<HomeSuitModel> {

    private FitImageView mImageView;
    private View mTitleLay;
    private TextView mTitleTxt;

    HomeSuitModel mData;

    public HomeSuitHotVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_suit_hot);
    }

    @Override
    public void findView(View itemView) {
        mImageView = (FitImageView) itemView.findViewById(R.id.image);
        mTitleLay = itemView.findViewById(R.id.title_layout);
        mTitleTxt = (TextView) itemView.findViewById(R.id.font_name);
    }

    @Override
    public void bindTo(HomeSuitModel model, int position) {
        // This is an identity check: re-binding the same model object leaves every view as it was,
        // even if its fields changed.
        if (mData != model) {
            mData = model;

            mImageView.setRatio(mData.width, mData.height);
            ImageLoadUtils.loadImageSized(mData.image, mImageView, 400);
            setTitleData(mData.title);
            itemView.setOnClickListener(new HotClickListener(this));
        }
    }

    /**
     * For a null or empty title the whole title layout is hidden, not just the text; otherwise the
     * previous text is replaced.
     */
    private void setTitleData(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitleLay.setVisibility(View.VISIBLE);
            mTitleTxt.setText(title);
        } else {
            mTitleLay.setVisibility(View.GONE);
        }
    }
}
