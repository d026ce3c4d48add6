/*
 * Adapter for the waterfall list of suits on the shop's suit page. Every item uses the same holder
 * class; the view type only decides whether an item takes one column or the full row of a
 * staggered grid. Each new holder gets the current show-content flag, a buy source and two
 * statistics callbacks.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder.ShopKeeperSuitItemViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

public class ShopKeeperSuitAdapter extends AbstractRecyclerAdapter<CYZSModel> {


    private boolean showSuitContent;


    public ShopKeeperSuitAdapter(Context context, List<CYZSModel> list) {
        super(context, list);
    }

    /**
     * The flag is copied into each holder when it is created, so only holders created after this
     * call see the new value.
     */
    public void setShowSuitContent(boolean show) {
        showSuitContent = show;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return     createItemViewHolder(viewGroup, viewType);
    }



    private BaseViewHolder createItemViewHolder(ViewGroup parent,int type) {
        ShopKeeperSuitItemViewHolder itemViewHolder = new ShopKeeperSuitItemViewHolder(context, parent);
        ViewGroup.LayoutParams lp = itemViewHolder.itemView.getLayoutParams();
        // The span is only changed when the item view already has staggered-grid params: view type
        // 0 takes a single column, and any other type takes the full width.
        if (lp!=null&&lp instanceof StaggeredGridLayoutManager.LayoutParams){
            StaggeredGridLayoutManager.LayoutParams itemParams = (StaggeredGridLayoutManager.LayoutParams) lp;
            if (type==0){
                itemParams.setFullSpan(false);

            }else {
                itemParams.setFullSpan(true);
            }

        }
        itemViewHolder.itemView.setLayoutParams(lp);
        itemViewHolder.setShowSuitContent(showSuitContent);
        itemViewHolder.setBuySourceType(38, "5");
        // Both statistics listeners keep this adapter so they can reach its context when a click
        // is reported.
        itemViewHolder.setItemStatisticsListener(new SuitItemStatisticsListener(this));
        itemViewHolder.setCollectStatisticsListener(new SuitCollectStatisticsListener(this));
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.bindTo(items.get(position), position);

    }

}
