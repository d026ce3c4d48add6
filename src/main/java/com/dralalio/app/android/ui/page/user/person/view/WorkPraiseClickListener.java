/*
 * Debounced handler for a work card's praise button; it calls togglePraise with the model and
 * token captured at bind time. Because the model object is shared with PraiseCallback, each tap
 * reads the praise state left by the last successful reply.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.listener.DebouncedClickListener;

class WorkPraiseClickListener extends DebouncedClickListener {
    final ContentWorkItemView workItemView;
    final PersonalContentDetailModel model;
    final String token;

    WorkPraiseClickListener(ContentWorkItemView workItemView, PersonalContentDetailModel model, String token) {
        this.workItemView = workItemView;
        this.model = model;
        this.token = token;
    }

    @Override
    public void onDebouncedClick(View v) {
        workItemView.togglePraise(model,
                token);
    }
}
