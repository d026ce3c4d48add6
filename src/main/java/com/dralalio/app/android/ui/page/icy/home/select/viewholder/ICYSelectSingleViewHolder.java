/*
 * Shows a single-image ad block: the first item's image is sized from the screen width and the
 * item's width and height, loaded at size 600, and made clickable through
 * ICYSelectSingleClickListener with the item and stat id.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class ICYSelectSingleViewHolder extends CYZSExtraViewHolder<ICYSelectAdvModel, String> {

    public ICYSelectSingleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_icy_select_single_layout);
    }

    private FitImageView mImageView;

    @Override
    public void findView(View view) {
        mImageView = (FitImageView) view.findViewById(R.id.adv_image);
    }

    ICYSelectAdvModel mData;

    @Override
    public void bindTo(ICYSelectAdvModel model, int position, String statId) {
        // Identity check: a reused holder that rebinds the same block keeps its image and
        // listener, and a new block instance repeats all three steps.
        if (mData != model) {
            mData = model;
            // Only element 0 is read, so the block's list must not be empty.
            ICYSelectAdvItemModel itemModel = mData.list.get(0);
            mImageView.setWidthFromRatio(AppContext.getScreenWidth(), itemModel.width, itemModel.height);
            ImageLoadUtils.loadImageSized(itemModel.image, mImageView,600);
            mImageView.setOnClickListener(new ICYSelectSingleClickListener(this, itemModel, statId));
        }
    }
}
