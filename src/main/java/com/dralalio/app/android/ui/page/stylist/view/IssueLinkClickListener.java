/*
 * Opens an issue's link through DeepLinkRouter on click, with DebouncedClickListener deciding
 * which clicks reach onDebouncedClick.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListIssue;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class IssueLinkClickListener extends DebouncedClickListener {
    final StyListIssueItemView itemView;
    final StyListIssue issue;

    IssueLinkClickListener(StyListIssueItemView itemView, StyListIssue issue) {
        this.itemView = itemView;
        this.issue = issue;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A null or empty link makes the click do nothing.
        if(!TextUtils.isEmpty(issue.link)) {
            DeepLinkRouter.openUri(issue.link, itemView.getContext(), true);
        }
    }
}
