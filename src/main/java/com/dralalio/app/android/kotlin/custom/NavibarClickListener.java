/*
 * Click handler for the navibar: it passes the click to VdsAgent, then calls onBlogPageShown on
 * the navibar's callback, if one is set.
 */
package com.dralalio.app.android.kotlin.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.banner.BloggerActivityHost;

final class NavibarClickListener implements View.OnClickListener {

    final BloggerNavibarView navibar;

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The callback is read at click time, so a callback set or cleared after this listener was
        // attached still applies.
        BloggerActivityHost callback = this.navibar.getCallback();
        if(callback != null) {
            callback.onBlogPageShown();
        }

    }

    NavibarClickListener(BloggerNavibarView navibar) {
        this.navibar = navibar;
    }
}
