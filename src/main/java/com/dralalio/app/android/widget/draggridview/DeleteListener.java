/*
 * Receives the removed index after the activity has already refreshed its photo grid.
 */
package com.dralalio.app.android.widget.draggridview;

public interface DeleteListener {
    void onItemDeleted(int position);
}
