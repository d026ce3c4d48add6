/*
 * Retry tap that hides the empty view and starts loading the forum home tabs again.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RetryClickListener implements View.OnClickListener {
    final ForumHomeFragment fragment;

    RetryClickListener(ForumHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.loadTabs();
    }
}
