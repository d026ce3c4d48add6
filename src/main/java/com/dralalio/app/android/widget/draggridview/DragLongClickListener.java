/*
 * Starts a drag in DragGridView on long press. It copies the pressed cell's drawing cache into a
 * bitmap and shows it 1.2 times larger in an overlay window centred on the down point. It then
 * marks the grid as dragging and informs the adapter and the GridDragListener. Returning false for
 * a position that cannot be dragged leaves the long press unconsumed.
 */
package com.dralalio.app.android.widget.draggridview;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

class DragLongClickListener implements AdapterView.OnItemLongClickListener {

    final DragGridView gridView;

    DragLongClickListener(DragGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!((DragGridAdapter) gridView.getAdapter()).isDraggable(position)) {
            return false;
        }
        gridView.dragPosition = position;
        // Destroying the cache before enabling it makes getDrawingCache build a fresh snapshot of
        // the cell as it looks now.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        gridView.dragParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Example: a 100 by 100 cell gives a 120 by 120 overlay, placed at downRawX minus 60 and
        // downRawY minus 60.
        gridView.dragParams.width = (int) (bitmap.getWidth() * 1.2f);
        gridView.dragParams.height = (int) (bitmap.getHeight() * 1.2f);
        gridView.dragParams.x = gridView.downRawX - gridView.dragParams.width / 2;
        gridView.dragParams.y = gridView.downRawY - gridView.dragParams.height / 2;
        // NOT_TOUCHABLE and NOT_FOCUSABLE leave all touches to the grid underneath, so the grid
        // keeps receiving the moves that drive the overlay.
        gridView.dragParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Translucent format lets the snapshot keep its transparent areas.
        gridView.dragParams.format = PixelFormat.TRANSLUCENT;
        gridView.dragParams.windowAnimations = 0;
        // Removes an overlay left over from an earlier drag before adding it again.
        if ((int) gridView.dragImage.getTag() == 1) {
            gridView.windowManager.removeView(gridView.dragImage);
            gridView.dragImage.setTag(0);
        }
        gridView.dragImage.setImageBitmap(bitmap);
        gridView.windowManager.addView(gridView.dragImage, gridView.dragParams);
        gridView.dragImage.setTag(1);

        gridView.dragging = true;
        ((DragGridAdapter) gridView.getAdapter()).setDragPosition(position);

        if (gridView.dragListener != null) {
            gridView.dragListener.onDragStart(position);
        }
        // Consuming the long press signals that a drag has begun.
        return true;
    }
}
