/*
 * Drag-sortable grid adapter for local image paths that appends an add-button cell until the list
 * holds maxCount images. getCount decides whether that cell exists and stores the answer in
 * showAddButton. moveItem, isDraggable and getFooterCount read that field, so getCount must run
 * before them. getView sizes each cell square, hides the cell being dragged, and binds it through
 * a GridItemHolder kept in the view's tag.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.draggridview.DragGridAdapter;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class ImageGridAdapter extends DragGridAdapter {

    /**
     * Static, so the value is shared by every instance; changing it affects all grids.
     */
    public static int maxCount = 4;
    private boolean showAddButton = true;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public ImageGridAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getCount() {
        int count;
        // Only a list of exactly maxCount entries drops the add cell. Two images give a count of
        // 3, with the add button at position 2.
        if (items.size() == maxCount) {
            showAddButton = false;
            count = maxCount;
        } else {
            showAddButton = true;
            count = items.size() + 1;
        }
        return count;
    }

    public String getItemAt(int pos) {
        if (pos < items.size()) {
            return (String) super.getItem(pos);
        }
        return "";
    }

    @Override
    public void moveItem(int oldPosition, int newPosition) {
        // Moves from or onto the add-button cell are ignored while that cell is shown.
        if (showAddButton && (newPosition == getCount() - 1 || oldPosition == getCount() - 1)) {
            return;
        }
        // Inserts first, then removes the source at its shifted index. Moving 0 to 2 in [a,b,c]
        // inserts a at 3, giving [a,b,c,a], then removes index 0, giving [b,c,a]. Moving 2 to 0
        // inserts c at 0, giving [c,a,b,c], then removes index 3, giving [c,a,b].
        if (oldPosition < newPosition) {
            items.add(newPosition + 1, getItemAt(oldPosition));
            items.remove(oldPosition);
        } else if (oldPosition > newPosition) {
            items.add(newPosition, getItemAt(oldPosition));
            items.remove(oldPosition + 1);
        }
        // Records the dragged item's new slot so getView keeps that cell invisible.
        dragPosition = newPosition;
        notifyDataSetChanged();
    }

    @Override
    public boolean isDraggable(int position) {
        // 添加按钮不可拖动
        if (showAddButton && position == getCount() - 1)
            return false;
        return true;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_image_grid_image, null);
            int maxCol = context.getResources().getInteger(R.integer.grid_image_max_count);
            // Cell width is the screen width minus 18dp on each side and 7dp between each of the
            // maxCol columns, divided by maxCol. At 3 px per dp with 4 columns on 1080 px, that is
            // (1080 - 108 - 63) / 4 = 227 px, used for both sides.
            int itemWidth = (AppContext.mScreenWidth - ScreenUtils.dpToPx(18.0F) * 2 - ScreenUtils.dpToPx(7.0F) * (maxCol - 1)) / maxCol;
            AbsListView.LayoutParams itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
            view.setLayoutParams(itemLayoutParams);
        }
        if (position != dragPosition) {
            view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the cell's space in the grid while it is hidden.
            view.setVisibility(View.INVISIBLE);
        }
        GridItemHolder holder = getHolder(view);
        // Positions past the list belong to the add button and bind a null path.
        if (position < items.size()) {
            holder.bindImage(getItemAt(position).toString(), position);
        } else {
            holder.bindImage(null, position);
        }
        return view;
    }

    private GridItemHolder getHolder(View view) {
        GridItemHolder holder = (GridItemHolder) view.getTag();
        if (holder == null) {
            holder = new GridItemHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public int getFooterCount(){
        return showAddButton ? 1 : 0;
    }
}
