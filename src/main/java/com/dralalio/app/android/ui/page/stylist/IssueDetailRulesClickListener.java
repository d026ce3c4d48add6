/*
 * Debounced click handler that routes the link of the Rules object captured at construction
 * through DeepLinkRouter, with the issue detail activity as context.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListIssue.Rules;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class IssueDetailRulesClickListener extends DebouncedClickListener {
    final StyListIssueDetailActivity activity;
    final Rules rules;

    IssueDetailRulesClickListener(StyListIssueDetailActivity activity, Rules rules) {
        this.activity = activity;
        this.rules = rules;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The link comes from the Rules given at construction, so a Rules object later replaced on
        // the activity is not seen.
        DeepLinkRouter.openUri(this.rules.link, this.activity, true);
    }
}
