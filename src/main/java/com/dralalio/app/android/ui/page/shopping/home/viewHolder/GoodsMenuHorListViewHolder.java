/*
 * Wraps a GoodsMenuHorListView, which is the whole item view, and feeds it the model's TopBanner.
 * Before bind runs, each bind installs a new click callback. The callback passes the clicked link
 * to StatisticsController.statClickDefault together with the fixed value 190 and an empty string.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuHorListView;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 类描述：风格模块列表结构 viewHolder
 */
public class GoodsMenuHorListViewHolder extends BaseViewHolder<GoodsMenuAndDailyModel> {

    GoodsMenuHorListView mGoodsMenuHorListView;

    public GoodsMenuHorListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_goods_menu_hot_list);
    }

    @Override
    public void findView(View itemView) {
        // The inflated root is cast directly, so the layout must declare a GoodsMenuHorListView as
        // its root.
        mGoodsMenuHorListView = (GoodsMenuHorListView) itemView;
    }

    @Override
    public void bindTo(GoodsMenuAndDailyModel modelListData, int position) {
        // The callback is replaced on every bind, so clicks are reported with the link delivered
        // by the view at click time.
        mGoodsMenuHorListView.setClickListener(new ResultCallback<String>() {
            @Override
            public void onResult(String skipLink) {
                StatisticsController.getInstance(mContext)
                        .statClickDefault(190,skipLink,"");
            }
        });
        mGoodsMenuHorListView.bind(modelListData.getTopBanner());
    }
}
