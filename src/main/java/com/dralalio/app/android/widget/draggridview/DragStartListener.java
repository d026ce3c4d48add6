/*
 * DraggableGridView calls this with the child index once the touched item has been lifted into the
 * overlay.
 */
package com.dralalio.app.android.widget.draggridview;

public interface DragStartListener {
    void onDragStart(int position);
}
