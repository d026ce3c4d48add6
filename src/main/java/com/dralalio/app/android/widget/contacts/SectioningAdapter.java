package com.dralalio.app.android.widget.contacts;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter whose rows form sections: each group is one header row followed by its child rows.
 * Maps adapter positions to groups and back; the index is rebuilt on first use after
 * {@link #reset()}.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View type of a group header row. */
    public static final int TYPE_GROUP = 0;
    /** View type of a child row. */
    public static final int TYPE_CHILD = 1;

    /** Adapter position of each group's header; null until built. */
    private int[] groupStarts;
    private int itemCount;

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    /**
     * Drops the position index; call after the groups or their sizes changed, before notifying.
     */
    public void reset() {
        groupStarts = null;
    }

    private void ensureIndex() {
        if (groupStarts != null) {
            return;
        }
        int count = getGroupCount();
        int[] starts = new int[count];
        int position = 0;
        for (int i = 0; i < count; i++) {
            starts[i] = position;
            position += 1 + getChildCount(i);
        }
        groupStarts = starts;
        itemCount = position;
    }

    @Override
    public int getItemCount() {
        ensureIndex();
        return itemCount;
    }

    /** Adapter position of the header row of group groupPosition. */
    public int getGroupAdapterPosition(int groupPosition) {
        ensureIndex();
        return groupStarts[groupPosition];
    }

    /** Group that the row at adapterPosition belongs to, or -1 when out of range. */
    public int getGroupForAdapterPosition(int adapterPosition) {
        ensureIndex();
        if (adapterPosition < 0 || adapterPosition >= itemCount) {
            return -1;
        }
        int low = 0;
        int high = groupStarts.length - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (groupStarts[mid] <= adapterPosition) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /** True when the row at adapterPosition is a group header. */
    public boolean isGroupHeader(int adapterPosition) {
        int group = getGroupForAdapterPosition(adapterPosition);
        return group >= 0 && groupStarts[group] == adapterPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return isGroupHeader(position) ? TYPE_GROUP : TYPE_CHILD;
    }
}
