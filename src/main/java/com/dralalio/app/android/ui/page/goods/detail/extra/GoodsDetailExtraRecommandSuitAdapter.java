/*
 * Feeds a list of GoodsDetailSuitModel items to a RecyclerView. It creates one
 * GoodsDetailExtraRecommandSuitItemViewHolder per row and lets that holder render the suit at its
 * position. The context and the items list come from AbstractRecyclerAdapter.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailSuitModel;
import com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder.GoodsDetailExtraRecommandSuitItemViewHolder;

import java.util.List;

public class GoodsDetailExtraRecommandSuitAdapter extends AbstractRecyclerAdapter<GoodsDetailSuitModel>{
    public GoodsDetailExtraRecommandSuitAdapter(Context context, List<GoodsDetailSuitModel> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder type, and the cast in
        // onBindViewHolder relies on that.
        return new GoodsDetailExtraRecommandSuitItemViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsDetailExtraRecommandSuitItemViewHolder suitItemViewHolder = (GoodsDetailExtraRecommandSuitItemViewHolder) holder;
        // position indexes items directly, and the holder also receives the position.
        suitItemViewHolder.bindTo(items.get(position), position);
    }
}
