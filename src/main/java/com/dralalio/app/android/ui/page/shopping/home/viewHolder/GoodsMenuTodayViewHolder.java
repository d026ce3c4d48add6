/*
 * Hands a TodayBanner straight to GoodsMenuTodayView.bindBanner; the view is the inflated item
 * root. The holder uses the banner itself as its model rather than a GoodsMenuAndDailyModel, and
 * adds no click handling or statistics of its own.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.shopping.home.bean.TodayBanner;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuTodayView;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 类描述：商品推荐菜单 为你推荐的菜单viewHolder
 */
public class GoodsMenuTodayViewHolder extends BaseViewHolder<TodayBanner> {

    GoodsMenuTodayView mGoodsMenuTodaytView;

    public GoodsMenuTodayViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_goods_menu_today);
    }

    @Override
    public void findView(View itemView) {
        // The root is cast directly, so the layout must declare a GoodsMenuTodayView at its top.
        mGoodsMenuTodaytView = (GoodsMenuTodayView) itemView;
    }

    @Override
    public void bindTo(TodayBanner modelListData, int position) {
        mGoodsMenuTodaytView.bindBanner(modelListData);
    }
}
