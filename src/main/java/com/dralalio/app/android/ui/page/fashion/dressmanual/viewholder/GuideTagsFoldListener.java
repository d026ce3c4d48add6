/*
 * Forwards each debounced click to the GuideTagsItemVH it was built with by calling expandAction;
 * the holder reference is its only state.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GuideTagsFoldListener extends DebouncedClickListener {
    final GuideTagsItemVH guideTagsItemVH;

    GuideTagsFoldListener(GuideTagsItemVH guideTagsItemVH) {
        this.guideTagsItemVH = guideTagsItemVH;
    }

    @Override
    public void onDebouncedClick(View v) {
        guideTagsItemVH.expandAction();
    }
}
