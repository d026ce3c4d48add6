/*
 * Hosts a GoodsMenuDiscountView, which is the item view itself, and binds it to the model's
 * TopBanner. On every bind, a new click callback replaces the old one before bind is called. The
 * callback reports the clicked link through StatisticsController with the fixed value 190 and an
 * empty third argument.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuDiscountView;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 类描述：风格模块扩展结构viewHolder
 */

public class GoodsMenuDiscountViewHolder extends BaseViewHolder<GoodsMenuAndDailyModel> {

    GoodsMenuDiscountView mGoodsMenuDiscountView;

    public GoodsMenuDiscountViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_goods_menu_discount);
    }

    @Override
    public void findView(View itemView) {
        // The inflated root of the layout must be a GoodsMenuDiscountView, or this cast throws
        // ClassCastException.
        mGoodsMenuDiscountView = (GoodsMenuDiscountView) itemView;
    }

    @Override
    public void bindTo(GoodsMenuAndDailyModel modelListData, int position) {
        mGoodsMenuDiscountView.setClickListener(new ResultCallback<String>() {
            @Override
            public void onResult(String skipLink) {
                StatisticsController.getInstance(mContext)
                        .statClickDefault(190, skipLink, "");
            }
        });
        mGoodsMenuDiscountView.bind(modelListData.getTopBanner());
    }
}
