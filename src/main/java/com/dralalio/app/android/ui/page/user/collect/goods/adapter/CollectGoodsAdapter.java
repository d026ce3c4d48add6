/*
 * Adapter for the collected-goods list, where each item's getItemType picks its view holder: 0 is
 * the no-data row, 1 collected goods, 2 the guess header, 3 guess goods and 4 the footer. Binding
 * gives each holder a source type and subtype. Guess goods use their own pair, so they are
 * attributed apart from collected goods.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.goods.vh.CollectFooterVH;
import com.dralalio.app.android.ui.page.user.collect.goods.vh.CollectGoodsVH;
import com.dralalio.app.android.ui.page.user.collect.goods.vh.CollectGuessGoodsVH;
import com.dralalio.app.android.ui.page.user.collect.goods.vh.CollectGuessHeaderVH;
import com.dralalio.app.android.ui.page.user.collect.goods.vh.CollectNoDataVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

/**
 * 收藏商品相关的Adapter
 */
public class CollectGoodsAdapter extends AbstractRecyclerAdapter<CollectGoodsAdapterModel.CollectBaseModel> {

    /**
     * Source type and subtype given to every holder except guess goods (type 3).
     */
    public int sourceType;
    public String sourceSubType;
    //猜你喜欢数据的来源类型
    public int guessSourceType;
    public String guessSourceSubType;

    public CollectGoodsAdapter(Context context, List<CollectGoodsAdapterModel.CollectBaseModel> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type outside 0 to 4 leaves holder null, and null is returned.
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0://没东西
                holder = new CollectNoDataVH(context, parent);
                break;
            case 1://默认收藏商品
                holder = new CollectGoodsVH(context, parent);
                break;
            case 2://猜你喜欢的标题头
                holder = new CollectGuessHeaderVH(context, parent);
                break;
            case 3://猜你喜欢的默认布局
                holder = new CollectGuessGoodsVH(context, parent);
                break;
            case 4://footer
                holder = new CollectFooterVH(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // Type 3 rows get the guess source pair; all other rows, headers and footer included, get
        // the main pair.
        if (getItems().get(position).getItemType() == 3) {
            holder.setSourceType(guessSourceType);
            holder.setSourceSubType(guessSourceSubType);
        } else {
            holder.setSourceType(sourceType);
            holder.setSourceSubType(sourceSubType);
        }
        // Guess goods are told whether the collected list is empty. This is judged from the first
        // item being the no-data row that CollectGoodsMapper adds when the first page comes back
        // empty.
        if (holder instanceof CollectGuessGoodsVH) {
            ((CollectGuessGoodsVH) holder).setCollectGoodsEmpty(items.get(0).getItemType() == 0);
        }
        holder.bindTo(getItems().get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getItemType();
    }
}
