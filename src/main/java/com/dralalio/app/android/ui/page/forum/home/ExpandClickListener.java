/*
 * Click handler that tells the current tab's list fragment it is done, if one is registered, and
 * then expands the app bar with animation.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ExpandClickListener implements View.OnClickListener {

    final ForumHomeFragment fragment;

    ExpandClickListener(ForumHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The lookup falls back to null when no list fragment is registered for the current tab.
        // The pager adapter removes an entry when it destroys that page, and such tabs are
        // skipped.
        ForumHomeListFragment fg = fragment.listFragments.get(fragment.currentTabIndex, null);
        if (fg != null) {
            fg.onDone();
        }
        fragment.appBarLayout.setExpanded(true, true);
    }
}
