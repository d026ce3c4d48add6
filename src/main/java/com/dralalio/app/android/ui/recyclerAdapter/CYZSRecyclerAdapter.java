/*
 * Recycler adapter over a flat list of arbitrary items, where each item's runtime class picks the
 * holder. The class's index in viewClasses is the view type. onCreateViewHolder maps that index
 * back to the class and uses it as the factory key. Binding passes the raw item at the position.
 */
package com.dralalio.app.android.ui.recyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CYZSRecyclerAdapter extends RecyclerView.Adapter {
    private List<Object> items = new ArrayList();
    private List<Class> viewClasses = new ArrayList();
    private BaseViewHolderFactory viewHolderFactory;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener longClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public CYZSRecyclerAdapter(BaseViewHolderFactory factory) {
        this.viewHolderFactory = factory;
    }

    public CYZSRecyclerAdapter(Context context) {
        this(new BaseViewHolderFactory(context));
    }

    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = viewHolderFactory.createViewHolder(viewClasses.get(viewType), parent);
        bindClickListeners(viewHolder);
        return viewHolder;
    }

    /**
     * Click listeners are attached once, when a holder is created, not on each bind.
     */
    protected void bindClickListeners(BaseViewHolder viewHolder) {
        if (viewHolder != null) {
            viewHolder.setItemClickListener(itemClickListener);
            viewHolder.setLongClickListener(longClickListener);
        }
    }

    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.bindTo(items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // Matches the exact class only; an item whose class is not in viewClasses gets -1, and the
        // list lookup then throws when a holder is created.
        return viewClasses.indexOf(items.get(position).getClass());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
