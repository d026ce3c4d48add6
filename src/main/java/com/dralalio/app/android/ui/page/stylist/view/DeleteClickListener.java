/*
 * Debounced click handler for a work item's delete button. It captures the item view, list
 * position, work and prefix when it is created. On a click it asks the view to show its delete
 * confirmation with those values.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 删除
 */
class DeleteClickListener extends DebouncedClickListener {

    final StyMyWorkItemView view;
    final int position;
    final StyListWork work;
    final String prefix;

    DeleteClickListener(StyMyWorkItemView view, int position, StyListWork work, String prefix) {
        this.view = view;
        this.position = position;
        this.work = work;
        this.prefix = prefix;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.showDeleteConfirm(position, work, prefix);
    }

}
