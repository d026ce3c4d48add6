package com.dralalio.app.android.widget.InfiniteRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for an {@link InfiniteRecyclerView}: with two items or more it shows one extra copy at
 * each end (position 0 shows the last item, position count + 1 the first), so the list can be
 * turned round without a stop. Subclasses bind by real item position.
 */
public abstract class InfiniteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    private List items;

    public InfiniteAdapter(Context context, List items) {
        this.context = context;
        this.items = items == null ? new ArrayList() : items;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items == null ? new ArrayList() : items;
    }

    /** Number of real items, without the end copies. */
    public int getRealItemCount() {
        return items.size();
    }

    /** The real item shown at an adapter position. */
    public int getRealPosition(int position) {
        int count = getRealItemCount();
        if (count < 2) {
            return position;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    @Override
    public int getItemCount() {
        int count = getRealItemCount();
        return count < 2 ? count : count + 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, getRealPosition(position));
    }

    /** Binds the holder to the real item at position. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
