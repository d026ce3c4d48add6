/*
 * Click listener whose only action is reporting the click to VdsAgent; it holds no state, so one
 * shared instance can serve every view.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DoNothingClickListener implements View.OnClickListener {
    public static final DoNothingClickListener instance = new DoNothingClickListener();

    @Override
    @Instrumented
    public final void onClick(View it) {
        VdsAgent.onClick(this, it);
    }
}
