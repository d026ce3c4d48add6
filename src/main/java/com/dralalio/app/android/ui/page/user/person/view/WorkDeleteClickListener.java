/*
 * Debounced handler for a work item's delete control. It keeps the position, model and work type
 * it was built with and passes them unchanged to ContentWorkItemView.confirmDelete on a tap.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.listener.DebouncedClickListener;

class WorkDeleteClickListener extends DebouncedClickListener {

    final ContentWorkItemView view;
    /**
     * The position is fixed when the listener is created and is not read again at click time.
     */
    final int position;
    final PersonalContentDetailModel model;
    final String workType;

    WorkDeleteClickListener(ContentWorkItemView view, int position, PersonalContentDetailModel model, String workType) {
        this.view = view;
        this.position = position;
        this.model = model;
        this.workType = workType;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.confirmDelete(position, model, workType);
    }
}
