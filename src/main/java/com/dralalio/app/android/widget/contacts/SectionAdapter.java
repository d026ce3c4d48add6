package com.dralalio.app.android.widget.contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

/**
 * Sectioned adapter over a list of groups for {@link StickyHeaderGridLayoutManager}: each group is
 * one header row followed by its child rows. Subclasses give each group and child its own view
 * type; the row view type packs that type with the row kind (even = header, odd = child).
 */
public abstract class SectionAdapter<T> extends SectioningAdapter {
    protected Context mContext;
    protected List<T> items;

    public SectionAdapter(Context context, List<T> items) {
        this.mContext = context;
        this.items = items;
    }

    public List<T> getData() {
        return items;
    }

    public List<T> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
    }

    public void addAllItems(Collection<? extends T> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /** Rebuilds the position index and redraws every row; call after the groups or children changed. */
    public void notifyDataChanged() {
        reset();
        notifyDataSetChanged();
    }

    /** View type of the header row of a group. */
    public abstract int getGroupItemViewType(int groupPosition);

    /** View type of one child row of a group. */
    public abstract int getChildItemViewType(int groupPosition, int childPosition);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition);

    /** Position of a row inside its group: -1 for the header, else the child index. */
    public int getChildPosition(int adapterPosition) {
        int group = getGroupForAdapterPosition(adapterPosition);
        return adapterPosition - getGroupAdapterPosition(group) - 1;
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupForAdapterPosition(position);
        int child = getChildPosition(position);
        return child < 0 ? getGroupItemViewType(group) * 2 : getChildItemViewType(group, child) * 2 + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The shift keeps the sign, so a negative type comes back as it was packed.
        return (viewType & 1) == 0 ? onCreateGroupViewHolder(parent, viewType >> 1)
                : onCreateChildViewHolder(parent, viewType >> 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int group = getGroupForAdapterPosition(position);
        int child = getChildPosition(position);
        if (child < 0) {
            onBindGroupViewHolder((GroupViewHolder) holder, group);
        } else {
            onBindChildViewHolder((ChildViewHolder) holder, group, child);
        }
    }
}
