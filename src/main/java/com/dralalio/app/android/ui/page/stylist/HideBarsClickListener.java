/*
 * On click, reports the click to the analytics agent, scrolls the sticky layout back to the top,
 * and then hides the sticky tab bar, the tab container and the join container together.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class HideBarsClickListener implements View.OnClickListener {

    final StyListIssueDetailActivity activity;

    HideBarsClickListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.stickyNavLayout.scrollToTop();
        activity.stickyTabBar.setVisibility(View.GONE);
        activity.tabContainer.setVisibility(View.GONE);
        activity.joinContainer.setVisibility(View.GONE);
    }

}
