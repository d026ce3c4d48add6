/*
 * Opens BloggerInfoActivity with the blogger id passed as a String extra, under the key that
 * activity defines. If the context is null or the id is null or empty, the error is logged and no
 * activity starts.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;

public final class BloggerInfoLauncher {

    private BloggerInfoLauncher() {
    }

    public BloggerInfoLauncher(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Static helper that exposes the private key lookup.
     */
    public static final String access$getInfoExtraKey(BloggerInfoLauncher launcher) {
        return launcher.getInfoExtraKey();
    }

    private final String getInfoExtraKey() {
        return BloggerInfoActivity.getBloggerIdExtraKey();
    }

    public final void openPage(Context context, String bloggerId) {
        // TextUtils.isEmpty treats a null id and an empty one alike.
        if (context != null && !TextUtils.isEmpty(bloggerId)) {
            Intent intent = new Intent(context, BloggerInfoActivity.class);
            intent.putExtra(getInfoExtraKey(), bloggerId);
            context.startActivity(intent);
        } else {
            LogUtil.error("BloggerInfoActivity goToPage", new Throwable("bloggerId and context should not be null"));
        }
    }
}
