/*
 * Binds a GoodsMenuSingleView, the item view itself, to the model's TopBanner, then sets a fresh
 * click callback. The callback records every clicked link through StatisticsController using the
 * fixed value 190 and an empty third argument.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuSingleView;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 类描述：商品推荐菜单单品 viewHolder
 */
public class GoodsMenuSingleViewHolder extends BaseViewHolder<GoodsMenuAndDailyModel> {

    GoodsMenuSingleView mGoodsMenuSingleView;

    public GoodsMenuSingleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_goods_menu_single);
    }

    @Override
    public void findView(View itemView) {
        // Cast of the inflated root; the layout must use a GoodsMenuSingleView as its root
        // element.
        mGoodsMenuSingleView = (GoodsMenuSingleView) itemView;
    }

    @Override
    public void bindTo(GoodsMenuAndDailyModel modelListData, int position) {
        mGoodsMenuSingleView.bind(modelListData.getTopBanner());
        // Set after bind and replaced on every bind, so only the latest callback stays attached to
        // the view.
        mGoodsMenuSingleView.setClickListener(new ResultCallback<String>() {
            @Override
            public void onResult(String skipLink) {
                StatisticsController.getInstance(mContext)
                        .statClickDefault(190,skipLink,"");
            }
        });
    }
}
