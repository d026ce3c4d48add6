package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Tapping other_more_view flips the same expanded flag as both arrows.
 */
class OtherMoreClickListener extends SafeClickListener {

    final GuideTagsItemVH viewHolder;

    OtherMoreClickListener(GuideTagsItemVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override public void onSafeClick(View v) {
        viewHolder.expandAction();
    }
}
