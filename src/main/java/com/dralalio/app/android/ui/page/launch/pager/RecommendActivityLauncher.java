/*
 * Starts RecommendActivity from a given context; a null context logs an error with a Throwable
 * under the tag IconListActivity, and nothing is started.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

public final class RecommendActivityLauncher {

    private RecommendActivityLauncher() {
    }
    public final void start(Context context) {
        if (context == null) {
            LogUtil.error("IconListActivity", (new Throwable("context should not be null")));
        } else {
            context.startActivity(new Intent(context, RecommendActivity.class));
        }

    }

    /**
     * Public entry used by RecommendActivity.launcher, which passes null; the argument is ignored.
     */
    public RecommendActivityLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
