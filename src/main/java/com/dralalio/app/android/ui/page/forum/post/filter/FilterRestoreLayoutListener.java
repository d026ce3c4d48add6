/*
 * After a layout pass, while the layoutReady flag is raised, it reloads the selected photo into
 * the GPU image view with that photo's saved filter. It then syncs the filter list to that filter
 * and restores the photo's other edits through restoreItem.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.view.ViewTreeObserver;

import com.dralalio.app.android.filter.FilterFactory;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;

class FilterRestoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EditPhotoActivity activity;

    FilterRestoreLayoutListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.layoutReady) {
            // Clearing the flag first makes each raise act once. With no selection (-1) the flag
            // is still consumed.
            activity.layoutReady = false;
            if (activity.titleLayout.getSelectedIndex() != -1) {
                FilterItem targetItem = activity.photos.get(activity.titleLayout.getSelectedIndex());
                // An already loaded currentBitmap is reused; only a null one calls
                // loadPhotoBitmap.
                if (activity.currentBitmap == null) {
                    activity.currentBitmap = activity.loadPhotoBitmap(targetItem);
                }
                activity.gpuImageView.setImage(activity.currentBitmap);
                // The item's filter type picks both the filter and the adapter row. The list
                // scrolls there and the bottom bar switches to filter mode.
                activity.gpuImageView.setFilter(FilterFactory.createFilter(activity, targetItem.getDefaults().getType()));
                int index = activity.filterAdapter.indexOfFilter(targetItem.getDefaults().getType());
                activity.filterAdapter.selectFilter(index);
                activity.filterList.smoothScrollToPosition(index);
                activity.filterAdapter.notifyDataSetChanged();
                activity.bottomLayout.setMode(EditMode.FILTER);
                activity.restoreItem(targetItem);
            }
        }
    }
}
