/*
 * Debounced handler that opens StyListIssueDetailActivity for the bound model's issue. It uses the
 * item view's context to start that activity.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.StyListIssueDetailActivity;
import com.dralalio.common.util.StringUtils;

class WorkTitleClickListener extends DebouncedClickListener {

    final ContentWorkItemView view;
    final PersonalContentDetailModel model;

    WorkTitleClickListener(ContentWorkItemView view, PersonalContentDetailModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The issueId is passed as its decimal string form, and the last argument is always -1.
        StyListIssueDetailActivity.start(view.getContext(), String.valueOf(model.issueId), -1);
    }
}
