/*
 * Drives paging of the material grid. onScrolled records the last visible position on the picker,
 * and onScrollStateChanged uses it to request the next page when the grid comes to rest.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class ScrollLoadListener extends RecyclerView.OnScrollListener {

    final MaterialPickerDialog picker;

    ScrollLoadListener(MaterialPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        picker.scrollState = newState;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Load the next page once scrolling stops near the end of the list
        if (visibleItemCount > 0
                && picker.scrollState == RecyclerView.SCROLL_STATE_IDLE
                && picker.lastVisiblePosition >= totalItemCount - 6) {
            // With 40 items, a last visible position of 34 or more triggers this. loadMaterials
            // ignores the call while a request is running or after the last page.
            picker.loadMaterials();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Stored on the picker because onScrollStateChanged reads it; the cast requires a
        // GridLayoutManager.
        picker.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
