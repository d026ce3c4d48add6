package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Tapping the down arrow flips the holder's expanded flag through expandAction.
 */
class ArrowClickListener extends SafeClickListener {

    final GuideTagsItemVH viewHolder;

    ArrowClickListener(GuideTagsItemVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override public void onSafeClick(View v) {
        viewHolder.expandAction();
    }
}
