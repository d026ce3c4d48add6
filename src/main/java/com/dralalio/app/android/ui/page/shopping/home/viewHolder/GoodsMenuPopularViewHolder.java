/*
 * Binds a PopularBanner directly to the GoodsMenuPopularView that forms the item view. Unlike the
 * holders bound to GoodsMenuAndDailyModel, it takes the banner itself as its model and sets no
 * click callback or statistics here.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.shopping.home.bean.PopularBanner;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuPopularView;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 类描述：热搜标签 viewHolder
 */
public class GoodsMenuPopularViewHolder extends BaseViewHolder<PopularBanner> {

    GoodsMenuPopularView mGoodsMenuPopularView;

    public GoodsMenuPopularViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_goods_menu_popular);
    }

    @Override
    public void findView(View itemView) {
        // The layout root must be a GoodsMenuPopularView, since it is cast without a child lookup.
        mGoodsMenuPopularView = (GoodsMenuPopularView) itemView;
    }

    @Override
    public void bindTo(PopularBanner modelListData, int position) {
        mGoodsMenuPopularView.bind(modelListData);
    }
}
