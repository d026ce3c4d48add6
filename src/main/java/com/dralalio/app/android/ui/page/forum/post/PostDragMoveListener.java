/*
 * Keeps activity.selectedPhotos in the same order as the grid after a drag.
 */
package com.dralalio.app.android.ui.page.forum.post;

import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.widget.draggridview.ItemMoveListener;

/**
 * 拖动移动监听
 */
class PostDragMoveListener implements ItemMoveListener {

    final PostActivity activity;

    PostDragMoveListener(PostActivity postActivity) {
        activity = postActivity;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Remove then insert shifts the items in between; e.g. moving 0 to 2 in [A,B,C] gives
        // [B,C,A]. Equal positions change nothing.
        if (fromPosition != toPosition) {
            FilterItem filterImage = activity.selectedPhotos.remove(fromPosition);
            activity.selectedPhotos.add(toPosition, filterImage);
        }
    }
}
