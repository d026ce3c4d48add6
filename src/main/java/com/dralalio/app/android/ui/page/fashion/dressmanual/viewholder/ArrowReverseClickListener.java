package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * The reverse arrow uses the same flip, so collapsing mirrors expanding.
 */
class ArrowReverseClickListener extends SafeClickListener {

    final GuideTagsItemVH viewHolder;

    ArrowReverseClickListener(GuideTagsItemVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override public void onSafeClick(View v) {
        viewHolder.expandAction();
    }
}
