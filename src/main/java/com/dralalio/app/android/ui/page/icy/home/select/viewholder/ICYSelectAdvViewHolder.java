/*
 * Holds one image in the looping ad list. findView sizes the image from the adapter's shared
 * itemWidth and itemHeight, so every item gets the same box whatever its own image's shape. bindTo
 * loads the image and attaches a fresh click listener for the current model and wrapped index.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

/**
 * ICY - 推荐 - 广告 - 二级ViewHolder
 */
class ICYSelectAdvViewHolder extends BaseViewHolder<ICYSelectAdvItemModel> {

    final ICYSelectAdvAdapter adapter;

    public ICYSelectAdvViewHolder(ICYSelectAdvAdapter adapter, Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.icy_select_banner_hor_list_item_lay);
        this.adapter = adapter;
    }

    private FitImageView fitImageView;

    @Override
    public void findView(View view) {
        fitImageView = (FitImageView) view.findViewById(R.id.image);
        fitImageView.setWidthFromRatio(adapter.itemWidth, adapter.itemWidth, adapter.itemHeight);
    }

    @Override
    public void bindTo(ICYSelectAdvItemModel advItemModel, int i) {
        ImageLoadUtils.loadImageSized(advItemModel.image,
                fitImageView, 600);
        // A new listener is set on each bind, so a recycled view reports the model and index it
        // now shows rather than those of its earlier position.
        itemView.setOnClickListener(new ICYSelectAdvClickListener(this, advItemModel, i));
    }

}
