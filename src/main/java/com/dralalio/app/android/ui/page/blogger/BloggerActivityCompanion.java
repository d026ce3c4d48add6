/*
 * Launch helper for BloggerActivity. start puts the blogger id as an int extra under the
 * activity's extra key and starts the activity through Anko's internalStartActivity.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.content.Context;

public final class BloggerActivityCompanion {

    private BloggerActivityCompanion() {
    }

    /**
     * A public constructor that ignores its marker argument and only delegates to the private one.
     */
    public BloggerActivityCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final String getBloggerIdExtraKey() {
        return BloggerActivity.access$getBloggerIdExtraKey$cp();
    }

    public final void start(Context context, int bloggerId) {
        kotlin.Pair[] pairArr = {kotlin.TuplesKt.to(getBloggerIdExtraKey(), bloggerId)};
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, BloggerActivity.class, pairArr);
    }
}
