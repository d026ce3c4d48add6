/*
 * Shared click listener that does nothing but report the click to VdsAgent; the static block
 * creates its single INSTANCE when the class loads, and the private constructor prevents any other
 * instance.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    private NoOpClickListener() {
    }

    static {
        NoOpClickListener noOpClickListener = new NoOpClickListener();
        INSTANCE = noOpClickListener;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
    }
}
