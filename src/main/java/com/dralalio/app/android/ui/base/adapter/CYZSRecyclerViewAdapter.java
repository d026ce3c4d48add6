/*
 * Adapts a list of ItemCountProvider entries to RecyclerView: each position's view type comes from
 * the entry's getItemType, holders come from createItemViewHolder, and binding casts the holder to
 * BaseViewHolder and hands it the entry along with its position.
 */
package com.dralalio.app.android.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.base.model.ItemCountProvider;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

import java.util.List;

public class CYZSRecyclerViewAdapter extends RecyclerView.Adapter {

    protected Context context;

    private List<com.dralalio.app.android.ui.base.model.ItemCountProvider> items;

    public CYZSRecyclerViewAdapter(Context context ) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds only for holders produced by createItemViewHolder, which
        // onCreateViewHolder returns unchanged.
        BaseViewHolder vh = (BaseViewHolder)viewHolder;
        bindViewHolder(vh, i);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int binderType) {
        return null;
    }

    public void bindViewHolder( BaseViewHolder holder, int position ) {
        ItemCountProvider binder = items.get(position);
        holder.bindTo( binder, position );
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView asks for no view type or binding and
        // the unguarded items.get calls in getItemViewType and bindViewHolder are not reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder holder = createItemViewHolder(viewGroup, i);
        return holder;
    }
}
