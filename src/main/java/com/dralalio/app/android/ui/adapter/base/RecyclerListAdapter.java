/*
 * Holds a caller-supplied item list for RecyclerView adapters and gives subclasses a shared
 * inflater, resources and click listener to build views with. Count, emptiness and mutation
 * helpers all act directly on the list reference held in items.
 */
package com.dralalio.app.android.ui.adapter.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class RecyclerListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener itemClickListener;
    public Context context;
    public List<T> items;

    protected LayoutInflater inflater;
    public Resources resources;

    public RecyclerListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    public void clearItems() {
        // Empties the held list in place, so the caller's list empties too; no observer is
        // notified here.
        this.items.clear();
    }

    /**
     * Stores a raw List reference, so element types are not checked; null is accepted and reads as
     * empty.
     */
    public void setItems(List items) {
        this.items = items;
    }

    public boolean isDataEmpty() {
        return items == null || items.isEmpty();
    }

    public void addAll(List list) {
        // Adds are skipped while the list is null, so a list must be supplied before items can be
        // appended.
        if (items != null)
            items.addAll(list);
    }

    public void addItem(T item) {
        if (items != null)
            items.add(item);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
