/*
 * Adapter for the all-icons list. Each row gets an AllIconVH built from the adapter's context and
 * is bound to its IconListModel together with its position.
 */
package com.dralalio.app.android.ui.page.icon.all.follow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.icon.all.model.IconListModel;
import com.dralalio.app.android.ui.page.icon.all.vh.AllIconVH;

import java.util.List;

public final class IconListAdapter extends AbstractRecyclerAdapter<IconListModel> {
    public IconListAdapter(Context context, List<IconListModel> list) {
       super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // viewType is ignored, so every row gets the same holder type.
       Context context = this.context;
       return (RecyclerView.ViewHolder)(new AllIconVH(context, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ((AllIconVH)holder).bindTo(this.items.get(position), position);
    }
 }
