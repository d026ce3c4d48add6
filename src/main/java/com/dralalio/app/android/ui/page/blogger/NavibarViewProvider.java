/*
 * Function0 behind BloggerActivity.navibarViewLazy. It finds the navigation bar through the
 * activity's view cache, so it yields a real view only after setContentView.
 */
package com.dralalio.app.android.ui.page.blogger;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.BloggerNavibarView;

final class NavibarViewProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final BloggerActivity activity;

    NavibarViewProvider(BloggerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return getNavibarView();
    }

    public final BloggerNavibarView getNavibarView() {
        return (BloggerNavibarView) activity.findCachedView(R.id.navibar_view);
    }
}
