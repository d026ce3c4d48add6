/*
 * Routes clicks arriving at its DebouncedClickListener hook to the owning GuideTagsItemVH's
 * expandAction, like the two arrow listeners.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OtherMoreClickListener extends DebouncedClickListener {

    /**
     * Final reference, fixed at construction, to the holder whose expandAction each click runs.
     */
    final GuideTagsItemVH viewHolder;

    OtherMoreClickListener(GuideTagsItemVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override public void onDebouncedClick(View v) {
        viewHolder.expandAction();
    }
}
