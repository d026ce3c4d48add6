/*
 * Hosts a horizontal strip of ads. findView sets up a linear layout manager on the inner list
 * once. bindTo installs a fresh spacing decoration and a fresh ICYSelectHorListAdapter for each
 * new block.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;

public class ICYSelectHorListViewHolder extends CYZSExtraViewHolder<ICYSelectAdvModel, String> {

    public ICYSelectHorListViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_icy_select_hor_list_layout);
    }

    private CYZSRecyclerView mAdvList;

    @Override
    public void findView(View view) {
        mAdvList = (CYZSRecyclerView) view.findViewById(R.id.adv_list);
        mAdvList.createLinearLayoutManager(0, false);
    }

    /**
     * ICYSelectHorListItemDecoration reads bannerSpace from here, so it is assigned before the
     * decoration is added.
     */
    ICYSelectAdvModel data;
    private RecyclerView.ItemDecoration itemDecoration;

    @Override
    public void bindTo(ICYSelectAdvModel model, int position, String statId) {
        if (data != model) {
            data = model;
            // The old decoration is removed first because RecyclerView adds up the offsets of
            // every decoration, so the gaps would grow on each rebind.
            if (itemDecoration != null) {
                mAdvList.removeItemDecoration(itemDecoration);
            }
            itemDecoration = new ICYSelectHorListItemDecoration(this);
            mAdvList.addItemDecoration(itemDecoration);
            ICYSelectHorListAdapter horListAdapter = new ICYSelectHorListAdapter(mContext, data);
            // The stat id is set before setAdapter so that the first item binds already carry it.
            horListAdapter.setStatId(statId);
            mAdvList.setAdapter(horListAdapter);
        }
    }
}
