/*
 * Binds a GoodsMenuTwoView, which is the item view itself, to the model's TopBanner through
 * bindBanner, then replaces its click callback. The callback reports each clicked link to
 * StatisticsController with the fixed value 190 and an empty third argument.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.ui.page.shopping.home.widget.GoodsMenuTwoView;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

/**
 * 类描述：风格模块上下结构 viewHolder
 */
public class GoodsMenuTwoViewHolder extends BaseViewHolder<GoodsMenuAndDailyModel> {

    GoodsMenuTwoView mGoodsMenuTwoView;

    public GoodsMenuTwoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.recyc_item_goods_menu_two);
    }

    @Override
    public void findView(View itemView) {
        // Works only if the layout's root element is a GoodsMenuTwoView; otherwise the cast
        // throws.
        mGoodsMenuTwoView = (GoodsMenuTwoView) itemView;
    }

    @Override
    public void bindTo(GoodsMenuAndDailyModel modelListData, int position) {
        mGoodsMenuTwoView.bindBanner(modelListData.getTopBanner());
        // A new callback is created per bind and set after bindBanner, replacing any callback from
        // an earlier item.
        mGoodsMenuTwoView.setClickListener(new ResultCallback<String>() {
            @Override
            public void onResult(String skipLink) {
                StatisticsController.getInstance(mContext)
                        .statClickDefault(190,skipLink,"");
            }
        });
    }
}
