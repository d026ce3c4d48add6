/*
 * Sizes a hot item cell as a square and fills it from a SearchShopGoodsHotItemModel. Each bind
 * loads the image, sets the name and attaches a fresh click listener.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotItemModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

class HotItemViewHolder extends RecyclerView.ViewHolder {
    public FitImageView image;
    public TextView name;
    final HotItemAdapter adapter;

    public HotItemViewHolder(HotItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = (FitImageView) itemView.findViewById(R.id.img_filter_category);
        name = (TextView) itemView.findViewById(R.id.txt_category_name);
        // Four columns with five 15dp gaps, matching the spacing decoration. For example, a 1080px
        // screen at 3x density gives (1080-225)/4 = 213px after integer division.
        int itemWidth = (AppContext.mScreenWidth - ScreenUtils.dpToPx(15) * 5) / 4;
        image.setWidthFromRatio(itemWidth, itemWidth, itemWidth);
        // The name label gets the same square size as the image.
        ViewGroup.LayoutParams params = name.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        name.setLayoutParams(params);
    }

    public void bind(SearchShopGoodsHotItemModel model) {
        ImageLoadUtils.loadImageSized(model.image, image, 200);
        name.setText(model.name);
        // A new listener per bind ties the click to the current model, so a recycled view never
        // reports the item it showed before.
        itemView.setOnClickListener(new HotItemClickListener(this,model));
    }
}
