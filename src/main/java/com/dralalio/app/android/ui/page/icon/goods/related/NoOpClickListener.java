/*
 * Singleton click listener whose only work is to pass the click to the GrowingIO agent.
 * TagsViewHolder puts it on the tag row container, so taps on the container itself do nothing
 * else.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
    }

    private NoOpClickListener() {
    }

    static {
        NoOpClickListener instance = new NoOpClickListener();
        INSTANCE = instance;
    }
}
