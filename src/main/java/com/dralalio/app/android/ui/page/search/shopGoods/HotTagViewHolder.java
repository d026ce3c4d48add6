/*
 * Holds one hot tag row: the constructor sizes the image and name views to the same square, then
 * bind loads the item's image, sets its name and attaches a fresh click listener.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotItemModel;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

class HotTagViewHolder extends RecyclerView.ViewHolder {

    final HotTagAdapter adapter;

    public FitImageView image;
    public TextView name;

    public HotTagViewHolder(HotTagAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = (FitImageView) itemView.findViewById(R.id.image);
        name = (TextView) itemView.findViewById(R.id.name);

        // 自适应大小
        int imageWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(15) * 5) / 4;
        // Four columns with five 15dp gaps, using integer division; for example a 1080px screen at
        // 3x density gives (1080 - 45*5) / 4 = 213px.
        image.setWidthFromRatio(imageWidth, imageWidth, imageWidth);
        ViewGroup.LayoutParams params = name.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth;
        name.setLayoutParams(params);

    }

    //绑定布局
    public void bind(SearchShopGoodsHotItemModel stat) {
        // Each bind sets a new click listener that replaces the old one, so a recycled row always
        // clicks through to the item it now shows.
        ImageLoadUtils.loadImageSized(stat.image, image, 200);
        name.setText(stat.name);

        //搜索
        itemView.setOnClickListener(new HotTagItemClickListener(this, stat));
    }

}
