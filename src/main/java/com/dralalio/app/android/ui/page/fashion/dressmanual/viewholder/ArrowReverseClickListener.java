/*
 * Sends each click that reaches its DebouncedClickListener hook to GuideTagsItemVH.expandAction,
 * the same call ArrowClickListener makes.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ArrowReverseClickListener extends DebouncedClickListener {

    /**
     * Set once in the constructor; every click acts on this holder only.
     */
    final GuideTagsItemVH viewHolder;

    ArrowReverseClickListener(GuideTagsItemVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override public void onDebouncedClick(View v) {
        viewHolder.expandAction();
    }
}
