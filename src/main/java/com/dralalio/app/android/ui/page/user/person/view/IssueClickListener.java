/*
 * Debounced tap handler for a work card's subtitle detail view; it opens the issue detail screen
 * for the work's issue.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.StyListIssueDetailActivity;
import com.dralalio.common.util.StringUtils;

class IssueClickListener extends DebouncedClickListener {
    final ContentWorkItemView workItemView;
    final PersonalContentDetailModel model;

    IssueClickListener(ContentWorkItemView workItemView, PersonalContentDetailModel model) {
        this.workItemView = workItemView;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // issueId goes through toPlainNumber first, and -1 is forwarded unchanged as the screen's
        // third argument.
        StyListIssueDetailActivity.start(workItemView.getContext(), StringUtils.toPlainNumber(model.issueId), -1);
    }
}
