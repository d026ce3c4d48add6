/*
 * Displays a horizontally scrolling banner carousel with a circle page indicator. findView wires
 * an InfiniteRecyclerView to an initially empty TopBannersAdapter and binds the indicator to it.
 * bindTo swaps in a new model's banners, refreshes the indicator and sets the starting scroll
 * position. The indicator must be refreshed after the adapter changes, so that it reads the new
 * item count.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.recyclerview.RecyclerCirclePageIndicator;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.InfiniteRecyclerView.InfiniteRecyclerView;

import java.util.ArrayList;

/**
 *
 * Description:轮播Banner
 */

public class TopBannersVH extends BaseViewHolder<DressManualAdapterModel.TopBannersItemModel> {

    private InfiniteRecyclerView infiniteRecyclerView;
    private TopBannersAdapter topBannersRecyclerAdapter;
    private RecyclerCirclePageIndicator indicator;
    private DressManualAdapterModel.TopBannersItemModel topBannersItemModel;

    public TopBannersVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_cyzs_topbanner_item);
    }

    @Override
    public void findView(View view) {
        infiniteRecyclerView = (InfiniteRecyclerView) view.findViewById(R.id.banners);
        // Horizontal, non-reversed layout, so banners scroll left to right.
        infiniteRecyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        topBannersRecyclerAdapter = new TopBannersAdapter(this, mContext, new ArrayList());
        infiniteRecyclerView.setAdapter(topBannersRecyclerAdapter);

        indicator = (RecyclerCirclePageIndicator) view.findViewById(R.id.circle_indicator);
        // The indicator is bound once here and tracks the same recycler view for the life of this
        // holder.
        indicator.bindRecyclerView(infiniteRecyclerView);
    }

    @Override
    public void bindTo(DressManualAdapterModel.TopBannersItemModel model, int pos) {
        // Identity check: binding the same model again keeps the current page.
        if (topBannersItemModel != model) {
            topBannersItemModel = model;
            topBannersRecyclerAdapter.setItems(topBannersItemModel.banners);
            topBannersRecyclerAdapter.notifyDataSetChanged();
            indicator.refresh();
            // With two or more banners the carousel starts at position 1, and with fewer it starts
            // at position 0.
            if (model.banners.size() >= 2) {
                infiniteRecyclerView.scrollToPosition(1);
            } else {
                infiniteRecyclerView.scrollToPosition(0);
            }
        }
    }

}
