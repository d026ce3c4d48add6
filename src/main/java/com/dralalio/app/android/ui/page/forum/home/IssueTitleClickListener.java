/*
 * Debounced tap on an issue title. It forwards the issue's tab name to the item's listener only
 * when the name is non-empty and a listener is set.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class IssueTitleClickListener extends DebouncedClickListener {

    final ForumHomeIssueItem item;

    IssueTitleClickListener(ForumHomeIssueItem item) {
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (!TextUtils.isEmpty(item.issue.tabName) && item.listener != null) {
            item.listener.onTabSelected(item.issue.tabName);
        }
    }
}
