/*
 * Closes the smiley panel when its mask is tapped, with clicks debounced. It hides the picker, the
 * keyboard of the field titleFocused names and the mask, then returns the content area to its
 * weighted layout.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SmileyCloseListener extends DebouncedClickListener {
    final PostActivity activity;

    SmileyCloseListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.smileyPicker.setVisibility(View.GONE);
        ImageLoadUtils.hideSoftInput(activity, activity.titleFocused ? activity.titleEdit : activity.contentEdit);
        activity.smileyMask.setVisibility(View.GONE);
        activity.shrinkContentArea();
    }
}
