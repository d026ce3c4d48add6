/*
 * Holds what RecyclerView adapters share: the backing list, context, inflater, resources and an
 * item click listener, plus list helpers that all work on that same items reference. The list is
 * stored by reference, so addItem and addAllItems change the caller's list. None of the helpers
 * notifies the RecyclerView; callers must do that after changing data.
 */
package com.dralalio.app.android.ui.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

/**
 * 类介绍 RecyclerView Adapter的基类, 持有数据列表和item点击监听
 */

public abstract class AbstractRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;

    public Context context;
    
    protected LayoutInflater inflater;
    
    public Resources resources;
    
    public OnItemClickListener itemClickListener;

    public AbstractRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return items == null ? 0 : items.size();
    }

    public void clearItems() {
        // Requires items to be non-null; there is no null guard here, unlike the add methods.
        items.clear();
    }
    
    public void setItems(List items) {
        this.items = items;
    }

    public boolean isDataEmpty() {
        return items == null || items.isEmpty();
    }

    public void addAllItems(List items) {
        // Does nothing when no list is set; the argument itself must be non-null because addAll is
        // called on it.
        if (this.items != null) {
            this.items.addAll(items);
        }
    }
    
    public void addItem(T item) {
        if (this.items != null)
            this.items.add(item);
    }

    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
