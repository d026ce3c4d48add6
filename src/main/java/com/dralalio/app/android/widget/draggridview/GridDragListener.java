/*
 * DragLongClickListener calls this with the pressed position after a DragGridView drag starts.
 */
package com.dralalio.app.android.widget.draggridview;

public interface GridDragListener {
    void onDragStart(int position);
}
