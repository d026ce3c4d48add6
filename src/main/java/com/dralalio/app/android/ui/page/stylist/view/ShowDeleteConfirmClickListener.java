/*
 * Debounced click handler on the owner view that asks the StyMyWorkItemView to show its delete
 * confirmation for the position, work and page tag captured when the item was bound.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowDeleteConfirmClickListener extends DebouncedClickListener {
    final StyMyWorkItemView itemView;
    final int position;
    final StyListWork work;
    final String pageTag;

    ShowDeleteConfirmClickListener(StyMyWorkItemView itemView, int position, StyListWork work, String pageTag) {
        this.itemView = itemView;
        this.position = position;
        this.work = work;
        this.pageTag = pageTag;
    }

    @Override
    public void onDebouncedClick(View v) {
        itemView.showDeleteConfirm(position, work, pageTag);
    }
}
