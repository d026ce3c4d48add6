/*
 * Starts GuideActivity from a given context; if the context is null, it logs an error with a
 * Throwable and starts nothing.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

public final class GuideActivityLauncher {

    private GuideActivityLauncher() {
    }
    public final void start(Context context) {
        if (context == null) {
            LogUtil.error("GuideActivity", (new Throwable("context must not be null")));
        } else {
            context.startActivity(new Intent(context, GuideActivity.class));
        }

    }

    /**
     * Public entry used by GuideActivity.launcher, which passes null; the argument is ignored and
     * construction goes to the private constructor.
     */
    public GuideActivityLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
