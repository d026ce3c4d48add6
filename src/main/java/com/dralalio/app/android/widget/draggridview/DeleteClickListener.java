/*
 * Handles the delete button of a DraggableGridView item. It removes the photo at the bound
 * position from the hosting PostActivity, has the activity refresh the grid, and then notifies the
 * grid's DeleteListener. The grid's context must be a PostActivity, and the position is fixed when
 * the button is bound.
 */
package com.dralalio.app.android.widget.draggridview;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;

class DeleteClickListener extends DebouncedClickListener {
    final DraggableGridView gridView;

    final int position;

    DeleteClickListener(DraggableGridView gridView, int position) {
        this.gridView = gridView;
        this.position = position;
    }


    @Override
    public void onDebouncedClick(View v) {

        ((PostActivity) gridView.getContext()).getSelectedPhotos().remove(position);
        ((PostActivity) gridView.getContext()).refreshPhotoGrid();
        if (gridView.deleteListener != null) {
            gridView.deleteListener.onItemDeleted(position);
        }
    }
}
