/*
 * Moves the editing UI out of the way when a photo drag starts in the grid. It hides the keyboard
 * of whichever field titleFocused names and closes an open smiley picker together with its mask.
 * It also returns the content area to its weighted layout through shrinkContentArea and dismisses
 * the drag tip.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.draggridview.DragStartListener;

class GridDragListener implements DragStartListener {
    final PostActivity activity;

    GridDragListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragStart(int position) {
        ImageLoadUtils.hideSoftInput(activity, activity.titleFocused ? activity.titleEdit : activity.contentEdit);
        if (activity.smileyPicker.isShown()) {
            activity.smileyVisible = false;
            activity.smileyPicker.setVisibility(View.GONE);
            activity.smileyToggleButton.setImageResource(R.drawable.m_show_smiley);
            activity.smileyMask.setVisibility(View.GONE);
            activity.shrinkContentArea();
        }
        activity.hideDragTip();
    }
}
