/*
 * Click handler for the retry view that reports the click to VdsAgent and then asks the activity
 * to load the blogger again.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RetryClickListener implements View.OnClickListener {
    final BloggerActivity activity;

    RetryClickListener(BloggerActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View it) {
        VdsAgent.onClick(this, it);
        activity.loadBlogger();
    }
}
