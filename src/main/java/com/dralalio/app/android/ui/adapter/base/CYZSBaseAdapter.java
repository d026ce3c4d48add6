/*
 * A RecyclerView adapter for CYZSModel lists that starts with its own empty ArrayList. Each item's
 * getAdapterItemType is reported as its view type, and binding is handed to the holder's bindTo.
 */
package com.dralalio.app.android.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import java.util.ArrayList;

/**
 * 类介绍 所有RecyclerView的Adapter的基类
 * item的类型由列表中对象的getAdapterItemType()决定
 */
public class CYZSBaseAdapter<T extends CYZSModel> extends AbstractRecyclerAdapter<T> {

    public CYZSBaseAdapter(Context context) {
        super(context, new ArrayList<T>());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a CYZSDefaultViewHolder; viewType is not used here.
        return new CYZSDefaultViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the list end are left unbound.
        if (position < items.size()) {
            T item = items.get(position);
            ((com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder) holder).bindTo(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the parent, this reads items without a null check, so items must never be set to
        // null.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items, position 3 reports type -1.
        if (position >= items.size())
            return -1;
        else
            return items.get(position).getAdapterItemType();
    }

}
