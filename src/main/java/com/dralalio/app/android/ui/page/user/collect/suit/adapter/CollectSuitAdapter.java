/*
 * Turns the flat row list of the favorite-suit page into RecyclerView views. getItemViewType reads
 * each row model's getItemType, onCreateViewHolder picks one of four holder classes from that
 * type, and onBindViewHolder gives the holder a source type and subtype before calling bindTo.
 * Guess rows take the guess source fields and every other row takes the default ones. The header
 * and no-data rows are stretched across all columns of the staggered grid.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.collect.goods.vh.CollectGuessHeaderVH;
import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitAdapterModel$BaseModel;
import com.dralalio.app.android.ui.page.user.collect.suit.vh.CollectNoDataVH;
import com.dralalio.app.android.ui.page.user.collect.suit.vh.CollectSuitVH;
import com.dralalio.app.android.ui.page.user.collect.suit.vh.GuessCollectSuitVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

public class CollectSuitAdapter extends AbstractRecyclerAdapter<CollectSuitAdapterModel$BaseModel> {
    public CollectSuitAdapter(Context context, List<CollectSuitAdapterModel$BaseModel> items) {
        super(context, items);
    }

    /**
     * These fields are public and set from outside this class. They are read on each bind, so a
     * change shows only on rows bound afterwards.
     */
    public int sourceType;
    public String sourceSubType;

    public int guessSourceType;
    public String guessSourceSubType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the four constants leaves holder null, and null is returned, so
        // every row model must report one of them.
        BaseViewHolder holder = null;
        switch (viewType) {
            case CollectSuitAdapterModel.ITEM_NO_DATA:
                holder = new CollectNoDataVH(context, parent);
                break;
            case CollectSuitAdapterModel.ITEM_SUIT:
                holder = new CollectSuitVH(context, parent);
                break;
            case CollectSuitAdapterModel.ITEM_GUESS_HEADER:
                holder = new CollectGuessHeaderVH(context, parent);
                break;
            case CollectSuitAdapterModel.ITEM_GUESS_SUIT:
                holder = new GuessCollectSuitVH(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (getItems().get(position).getItemType() == CollectSuitAdapterModel.ITEM_GUESS_SUIT) {//猜你喜欢
            baseViewHolder.setSourceType(guessSourceType);
            baseViewHolder.setSourceSubType(guessSourceSubType);
        } else {//默认下
            baseViewHolder.setSourceType(sourceType);
            baseViewHolder.setSourceSubType(sourceSubType);
        }

        // The flag is true when row 0 is the no-data model, meaning the guess rows follow an empty
        // collection. It is refreshed on every bind.
        if (baseViewHolder instanceof GuessCollectSuitVH) {//猜你喜欢列表影射
            ((GuessCollectSuitVH) baseViewHolder).setCollectSuitEmpty(items.get(0).getItemType() == CollectSuitAdapterModel.ITEM_NO_DATA);
        }

        if (getItems().get(position).getItemType() == CollectSuitAdapterModel.ITEM_GUESS_HEADER || getItems().get(position).getItemType() == CollectSuitAdapterModel.ITEM_NO_DATA) {
            // The cast requires the RecyclerView to use a StaggeredGridLayoutManager. Full span
            // keeps the header and the empty image from sitting in a single column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
        baseViewHolder.bindTo(getItems().get(position), position);
    }


    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getItemType();
    }

}
