/*
 * Shared list model for the drag grids, which mutates the list it was constructed with in place.
 * getView returns null here, so subclasses must build the views. dragPosition marks the item being
 * dragged for subclasses to draw, and each change to it calls notifyDataSetChanged.
 */
package com.dralalio.app.android.widget.draggridview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class DragGridAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    /**
     * -1 means no item is being dragged.
     */
    protected int dragPosition = -1;

    public DragGridAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void clearDragPosition() {
        dragPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Inserts a copy first and then removes the original. Example: [A,B,C,D] moving 1 to 3 becomes
     * [A,B,C,D,B] and then [A,C,D,B]; moving 3 to 1 becomes [A,D,B,C,D] and then [A,D,B,C].
     * newPosition must be below the size, and equal positions leave the list unchanged but still
     * set dragPosition.
     */
    public void moveItem(int oldPosition, int newPosition) {
        if (oldPosition < newPosition) {
            items.add(newPosition + 1, getItem(oldPosition));
            items.remove(oldPosition);
        } else if (oldPosition > newPosition) {
            items.add(newPosition, getItem(oldPosition));
            items.remove(oldPosition + 1);
        }
        dragPosition = newPosition;
        notifyDataSetChanged();
    }

    public void setDragPosition(int position) {
        dragPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Hook for subclasses; here every position may be dragged or dropped on.
     */
    public boolean isDraggable(int position) {
        return true;
    }

    /**
     * Number of trailing views that DraggableGridView.shiftItems leaves in place; 0 here.
     */
    public int getFooterCount() {
        return 0;
    }
}
