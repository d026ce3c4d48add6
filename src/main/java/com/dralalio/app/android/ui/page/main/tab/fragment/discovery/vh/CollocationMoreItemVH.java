/*
 * Holder for the trailing "more" cell of the suit strip, inflated from item_collocation_more. It
 * draws nothing from the model; each bind only attaches a click listener built from this holder
 * and the bound DiscoverSuitsModel.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoverSuitsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public class CollocationMoreItemVH extends BaseViewHolder<DiscoverSuitsModel> {
    /**
     * Kept on the holder that bindTo hands to the click listener.
     */
    String mTitle;

    public CollocationMoreItemVH(Context context, ViewGroup viewGroup, String mTitle) {
        super(context, viewGroup, R.layout.item_collocation_more);
        this.mTitle = mTitle;
    }

    @Override
    public void findView(View view) {
    }

    @Override
    public void bindTo(DiscoverSuitsModel discoverSuitsModel, int position) {
        // The listener is rebuilt on every bind so a recycled view acts on the current model, not
        // an earlier one.
        this.itemView.setOnClickListener(new CollocationMoreItemClickListener(this, discoverSuitsModel));
    }
}
