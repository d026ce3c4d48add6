/*
 * Shows an article's goods as a row of items inside a nested recycler. bind installs a fresh
 * BloggerDynamicSameGoodsAdapter filled with the model's goods, plus a linear layout manager and
 * 16 dp item spacing converted to pixels. This happens only when the model differs from the one
 * stored in the view tag.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerDynamicSameGoodsAdapter;
import com.dralalio.app.android.ui.page.original.article.model.GoodsAdapterModel;
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public final class SameGoodsViewHolder extends RecyclerView.ViewHolder {

    public final void bind(GoodsAdapterModel goodsAdapterModel) {
        // The tag holds the last bound model, so an unchanged model is not rebound
        if (!goodsAdapterModel.equals(this.itemView.getTag())) {
            // The tag is stored before the goods check, so a model with an empty list also counts
            // as bound.
            this.itemView.setTag(goodsAdapterModel);
            View itemView = this.itemView;

            List list = goodsAdapterModel.getGoods();
            boolean hasGoods = !list.isEmpty();
            // With no goods nothing is set on the recycler, so any adapter and spacing from an
            // earlier bind stay in place.
            if (hasGoods) {
                // A new adapter is built on every real rebind rather than the previous one being
                // refilled.
                BloggerDynamicSameGoodsAdapter adapter = new BloggerDynamicSameGoodsAdapter(this.itemView.getContext(), false, 2, null);
                adapter.addAllItems(goodsAdapterModel.getGoods());
                ((CYZSLoadMoreRecyclerView) itemView.findViewById(R.id.sameGoodsRecycler)).createLinearLayoutManager(0, false);
                ((CYZSLoadMoreRecyclerView) itemView.findViewById(R.id.sameGoodsRecycler)).setDividerSpacing(ScreenUtils.dpToPx(16f));
                ((CYZSLoadMoreRecyclerView) itemView.findViewById(R.id.sameGoodsRecycler)).setAdapter((RecyclerView.Adapter) adapter);
            }
        }
    }

    public SameGoodsViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.article_goods_item, viewGroup, false));
    }
}
