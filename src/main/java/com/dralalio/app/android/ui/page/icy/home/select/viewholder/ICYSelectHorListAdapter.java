/*
 * Adapter for a horizontal strip of ad items. It keeps the whole ICYSelectAdvModel and a stat id,
 * and each item holder gets the full block plus its position so it can read both its own item and
 * the block's bannerHeight.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;

public class ICYSelectHorListAdapter extends AbstractRecyclerAdapter<ICYSelectAdvItemModel> {

    private ICYSelectAdvModel advModel;
    private String statId;

    public ICYSelectHorListAdapter(Context context, ICYSelectAdvModel model) {
        // The item count comes from model.list passed to the base adapter, and advModel points to
        // the same list for binding.
        super(context, model.list);
        this.advModel = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ICYSelectHorListItemVIewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ICYSelectHorListItemVIewHolder) holder).bindTo(advModel, position, statId);
    }

    /**
     * Read when items bind, so it must be set before the adapter is attached for the click
     * listeners to carry it.
     */
    public void setStatId(String statId) {
        this.statId = statId;
    }
}
