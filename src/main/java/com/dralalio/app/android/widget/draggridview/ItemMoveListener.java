/*
 * DraggableGridView.commitMove calls this with the dragged index and the drop index.
 */
package com.dralalio.app.android.widget.draggridview;

public interface ItemMoveListener {
    void onItemMoved(int origin, int target);
}
