/*
 * Debounced handler for the owner-only edit view of a work card. It passes the row position, model
 * and token captured at bind time to showDeleteConfirm.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Tapping the edit view only asks to confirm deletion. The work is carried through to
 * PriceMarkListener.onDeleted.
 */
class WorkEditClickListener extends DebouncedClickListener {
    final ContentWorkItemView workItemView;
    /**
     * This is the row position at bind time; a recycled card gets a new listener with its new
     * position when rebound.
     */
    final int position;
    final PersonalContentDetailModel model;
    final String token;

    WorkEditClickListener(ContentWorkItemView workItemView, int position, PersonalContentDetailModel model, String token) {
        this.workItemView = workItemView;
        this.position = position;
        this.model = model;
        this.token = token;
    }

    @Override
    public void onDebouncedClick(View v) {
        workItemView.showDeleteConfirm(position, model, token);
    }
}
