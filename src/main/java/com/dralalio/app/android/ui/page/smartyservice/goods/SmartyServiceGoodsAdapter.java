/*
 * Binds each recommended goods item to a goods card. There is only one view type, so every row
 * becomes a GoodsVH, and each holder fixes its card width once, when it is created.
 */
package com.dralalio.app.android.ui.page.smartyservice.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

/**
 * Two-column goods cards; a card opens the goods detail.
 */
public class SmartyServiceGoodsAdapter extends AbstractRecyclerAdapter<CYZSGoods> {

    public SmartyServiceGoodsAdapter(Context context, List<CYZSGoods> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row is built the same way.
        return new GoodsVH(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GoodsVH) holder).bindTo(items.get(position), position);
    }

    static class GoodsVH extends BaseViewHolder<CYZSGoods> {
        private CYZSGoodsItemLay goodsItemLay;

        GoodsVH(Context context, ViewGroup parent) {
            super(context, parent, new CYZSGoodsItemLay(context));
        }

        @Override
        public void findView(View view) {
            // The holder's root view is the CYZSGoodsItemLay made in the constructor, so this cast
            // holds. Width example: on a 1080 px screen where 5dp is 15 px, (1080 - 15) / 2 gives
            // about 532 px.
            goodsItemLay = (CYZSGoodsItemLay) view;
            // two items per row with a 5dp gap
            goodsItemLay.setImageWidth((AppContext.getScreenWidth() - ScreenUtils.dpToPx(5.0f)) / 2);
        }

        @Override
        public void bindTo(CYZSGoods goods, int position) {
            // The source carries the row position and the same page label that the activity
            // returns from getPageUrlPath.
            goodsItemLay.setSource(position, "smartServiceRecommendGoods");
            goodsItemLay.setGoods(goods);
        }
    }
}
