/*
 * Forwards each click that reaches its DebouncedClickListener hook to the owning GuideTagsItemVH's
 * expandAction.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ArrowClickListener extends DebouncedClickListener {

    /**
     * Final, so this listener stays bound to one holder for its whole life.
     */
    final GuideTagsItemVH viewHolder;

    ArrowClickListener(GuideTagsItemVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override public void onDebouncedClick(View v) {
        viewHolder.expandAction();
    }
}
