/*
 * Shows one image in the horizontal ad strip. The holder is bound with the whole block and a
 * position and takes the item at that position. It sizes the image from the block's bannerHeight
 * (converted by designToPx) and the item's width and height, loads it at size 300, and attaches a
 * debounced listener that opens the link and records the statistic.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class ICYSelectHorListItemVIewHolder extends CYZSExtraViewHolder<ICYSelectAdvModel, String> {

    public ICYSelectHorListItemVIewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_icy_select_hor_list_itemlay);
    }

    private FitImageView mImageView;

    @Override
    public void findView(View view) {
        mImageView = (FitImageView) view.findViewById(R.id.adv_image);
    }

    /**
     * AdvItemClickListener reads this field when a tap happens.
     */
    ICYSelectAdvItemModel data;

    @Override
    public void bindTo(ICYSelectAdvModel value, int position, String statId) {
        LogUtil.debug("position:" + position + ",data:" + data + ",value:" + value);
        ICYSelectAdvItemModel model = value.list.get(position);
        // Holders are reused across positions, so the check is on the item instance; the same item
        // keeps its image and listener without reloading.
        if (data != model) {
            data = model;
            mImageView.setHeightFromRatio(ScreenUtils.designToPx(value.bannerHeight), model.width, model.height);
            ImageLoadUtils.loadImageSized(model.image, mImageView, 300);
            mImageView.setOnClickListener(new AdvItemClickListener(this, statId));
        }
    }
}
