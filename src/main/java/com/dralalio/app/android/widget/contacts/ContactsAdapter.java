package com.dralalio.app.android.widget.contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Sectioned adapter over a list of groups: each item of {@link #items} is a group whose header row
 * is followed by its children. Subclasses create and bind the two kinds of rows.
 */
public abstract class ContactsAdapter<T> extends SectioningAdapter {
    protected Context mContext;
    protected List<T> items;

    public ContactsAdapter(Context context, List<T> items) {
        this.mContext = context;
        this.items = items;
    }

    /** Replaces the groups; call {@link #reset()} and notify afterwards. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        this.items = (List<T>) data;
    }

    public abstract GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType);

    public abstract ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType);

    public abstract void bindGroupViewHolder(GroupViewHolder viewHolder, int groupPosition, int viewType);

    public abstract void bindChildViewHolder(ChildViewHolder viewHolder, int groupPosition, int childPosition, int viewType);

    /** Whether a group's header row can be selected. */
    public abstract boolean isGroupSelectable(int groupPosition);

    /** Whether a child row can be selected. */
    public abstract boolean isChildSelectable(int childPosition);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? createGroupViewHolder(parent, viewType) : createChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int group = getGroupForAdapterPosition(position);
        int viewType = getItemViewType(position);
        if (viewType == TYPE_GROUP) {
            bindGroupViewHolder((GroupViewHolder) holder, group, viewType);
        } else {
            int child = position - getGroupAdapterPosition(group) - 1;
            bindChildViewHolder((ChildViewHolder) holder, group, child, viewType);
        }
    }
}
