/*
 * Debounced handler that asks the owning ContentWorkItemView to toggle the like on the bound
 * model. It passes along the work type captured at construction.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.listener.DebouncedClickListener;

class WorkLikeClickListener extends DebouncedClickListener {
    final ContentWorkItemView view;
    final PersonalContentDetailModel model;
    final String workType;

    WorkLikeClickListener(ContentWorkItemView view, PersonalContentDetailModel model, String workType) {
        this.view = view;
        this.model = model;
        this.workType = workType;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.toggleLike(model, workType);
    }
}
