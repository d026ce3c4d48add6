/*
 * Although it implements the delete callback, it only hides the drag tip and leaves selectedPhotos
 * untouched.
 */
package com.dralalio.app.android.ui.page.forum.post;

import com.dralalio.app.android.widget.draggridview.DeleteListener;

class PostDragStartListener implements DeleteListener {

    final PostActivity activity;

    PostDragStartListener(PostActivity postActivity) {
        activity = postActivity;
    }

    @Override
    public void onItemDeleted(int position) {
        activity.hideDragTip();
    }
}
