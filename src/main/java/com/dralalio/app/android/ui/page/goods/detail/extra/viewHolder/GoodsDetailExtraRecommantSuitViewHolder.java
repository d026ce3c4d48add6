/*
 * Hosts a horizontal list of suit cards. findView sets up a horizontal linear layout and a spacing
 * decoration. bindTo creates a GoodsDetailExtraRecommandSuitAdapter on the first bind and
 * afterwards reuses it, swapping in the new model's suits.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraModel;
import com.dralalio.app.android.ui.page.goods.detail.extra.GoodsDetailExtraRecommandSuitAdapter;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;

public class GoodsDetailExtraRecommantSuitViewHolder extends BaseViewHolder<GoodsDetailExtraModel> {
    private CYZSRecyclerView mSuitList;

    public GoodsDetailExtraRecommantSuitViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_extra_recommend_suits);
    }

    @Override
    public void findView(View view) {
        mSuitList = (CYZSRecyclerView) view.findViewById(R.id.goods_detail_extra_recommend_suit_list);
        mSuitList.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL,false);
        // The decoration is added in findView, so binding never adds another decoration.
        mSuitList.addItemDecoration(new RecommendSuitSpacingDecoration(this));
    }

    @Override
    public void bindTo(GoodsDetailExtraModel goodsDetailExtraModel, int position) {
        // Reusing the adapter keeps the list's view holders; notifyDataSetChanged redraws every
        // card because the whole list is replaced.
        if (mSuitList.getAdapter() == null) {
            mSuitList.setAdapter(new GoodsDetailExtraRecommandSuitAdapter(mContext,goodsDetailExtraModel.suits));
        } else {
            GoodsDetailExtraRecommandSuitAdapter suitAdapter = (GoodsDetailExtraRecommandSuitAdapter) mSuitList.getAdapter();
            suitAdapter.setItems(goodsDetailExtraModel.suits);
            suitAdapter.notifyDataSetChanged();
        }
    }
}
