/*
 * Function0 that backs BloggerActivity.activityLazy; invoking it returns the activity it was built
 * with, without any lookup.
 */
package com.dralalio.app.android.ui.page.blogger;

final class BloggerActivityProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final BloggerActivity activity;

    BloggerActivityProvider(BloggerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getActivity();
    }

    public final BloggerActivity getActivity() {
        return this.activity;
    }
}
