/*
 * Opens the issue detail screen for the issue bound at construction when its view is tapped. It
 * uses the issue item's context and passes -1 as the third argument.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.forumhome.ForumHomeIssue;
import com.dralalio.app.android.ui.page.stylist.StyListIssueDetailActivity;

class IssueClickListener implements View.OnClickListener {

    final ForumHomeIssueItem item;
    final ForumHomeIssue issue;

    IssueClickListener(ForumHomeIssueItem item, ForumHomeIssue issue) {
        this.item = item;
        this.issue = issue;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StyListIssueDetailActivity.start(item.getContext(), issue.issueId, -1);
    }
}
