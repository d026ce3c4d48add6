/*
 * Click handler for the issue-detail screen: it reports the click to the VdsAgent analytics agent,
 * then hides the activity's titleBackground view and calls loadIssue to fetch the detail again.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 隐藏提示并重新加载征集详情
 */
class IssueDetailClickListener implements View.OnClickListener {
    final StyListIssueDetailActivity activity;

    IssueDetailClickListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.titleBackground.setVisibility(View.GONE);
        activity.loadIssue();
    }
}
