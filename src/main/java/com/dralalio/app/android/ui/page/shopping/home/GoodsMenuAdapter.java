/*
 * Adapter for the shopping page's goods menu list. It maps each numeric view type to a dedicated
 * ViewHolder: discount, single, two, four, horizontal list, auto-scroll, hot link and daily goods.
 * Item data, item types and binding come from the CYZSBaseAdapter base class.
 */
package com.dralalio.app.android.ui.page.shopping.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsDailyVH;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuAutoScrollVH;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuDiscountViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuFourViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuHorListViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuHotLinkViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuSingleViewHolder;
import com.dralalio.app.android.ui.page.shopping.home.viewHolder.GoodsMenuTwoViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 逛页面，商品菜单得适配器
 */
public class GoodsMenuAdapter extends CYZSBaseAdapter<GoodsMenuAndDailyModel> {

    public GoodsMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Each holder receives the adapter's context and the parent, so holders can inflate against
     * the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<GoodsMenuAndDailyModel> holder = null;
        // Only types 1, 2, 4, 5, 6, 8, 12 and 14 are mapped. The view types returned by the base
        // class must stay within this set, or holder stays null.
        switch (viewType) {
            case 6:
                holder = new GoodsMenuDiscountViewHolder(context, parent);
                break;
            case 1:
                holder = new GoodsMenuSingleViewHolder(context, parent);
                break;
            case 2:
                holder = new GoodsMenuTwoViewHolder(context, parent);
                break;
            case 4:
                holder = new GoodsMenuFourViewHolder(context, parent);
                break;
            case 5:
                holder = new GoodsMenuHorListViewHolder(context, parent);
                break;
            case 12:
                holder = new GoodsMenuAutoScrollVH(context, parent);
                break;
            case 8:
                holder = new GoodsMenuHotLinkViewHolder(context, parent);
                break;
            case 14:
                holder = new GoodsDailyVH(context, parent);
                break;
        }


        return holder;
    }

}
