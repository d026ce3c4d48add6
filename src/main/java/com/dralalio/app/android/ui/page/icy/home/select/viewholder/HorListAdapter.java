/*
 * Feeds the item list of one ICYSelectAdvModel into a RecyclerView, creating one
 * ICYSelectHorListItemVIewHolder per row. Each bind hands the holder the whole model, the row
 * position and an optional extra string.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;

public class HorListAdapter extends RecyclerListAdapter<ICYSelectAdvItemModel>{

    private ICYSelectAdvModel advModel;
    private String extra;

    public HorListAdapter(Context context, ICYSelectAdvModel advModel) {
        // Reading advModel.list here means a null advModel throws before any field is set.
        super(context, advModel.list);
        this.advModel = advModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ICYSelectHorListItemVIewHolder(context, parent);
    }

    /**
     * The cast holds because onCreateViewHolder ignores viewType and builds only this holder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ICYSelectHorListItemVIewHolder)viewHolder).bindTo(advModel, position, extra);
    }

    /**
     * Extra is read during each bind, so rows bound before this call keep the previous value,
     * which is null initially.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
