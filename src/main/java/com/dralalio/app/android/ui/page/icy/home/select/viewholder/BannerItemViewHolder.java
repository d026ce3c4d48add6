/*
 * Binds one banner card. findView sizes the image view from the adapter's precomputed itemWidth
 * and itemHeight. bindTo loads the item's image and attaches a new click listener that carries the
 * item and its list index. The adapter reference is shared with BannerItemClickListener, which
 * reads the adapter's click callback.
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

class BannerItemViewHolder extends BaseViewHolder<ICYSelectAdvItemModel> {
    final ICYSelectBannerAdapter adapter;
    private FitImageView fitImageView;

    public BannerItemViewHolder(ICYSelectBannerAdapter adapter, Context context, ViewGroup parent) {
        super(context, parent, R.layout.icy_select_banner_hor_list_item_lay);
        this.adapter = adapter;
    }

    @Override
    public void findView(View contentView) {
        fitImageView = (FitImageView)contentView.findViewById(R.id.image);
        fitImageView.setWidthFromRatio(adapter.itemWidth, adapter.itemWidth, adapter.itemHeight);
    }

    @Override
    public void bindTo(ICYSelectAdvItemModel data, int position) {
        ImageLoadUtils.loadImageSized(data.image, fitImageView, 600);
        // A new listener is set on every bind because a recycled holder is rebound to different
        // items and positions.
        itemView.setOnClickListener(new BannerItemClickListener(this, data, position));
    }
}
