package com.dralalio.app.android.ui.page.blogger;

/**
 * Always hands back the same activity it was built with. getHostActivity casts this result.
 */
final class BloggerActivityProvider extends d.c.b.k implements d.c.a.a_2 {
    final BloggerActivity activity;

    BloggerActivityProvider(BloggerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object a() {
        return getActivity();
    }

    public final BloggerActivity getActivity() {
        return this.activity;
    }
}
