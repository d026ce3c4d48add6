/*
 * Kotlin Function0 lambda that fetches the navibar view from the activity's view cache on each
 * invoke, so the lookup happens only when the value is asked for.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.BloggerNavibarView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NavibarGetter extends Lambda<BloggerNavibarView> implements Function0<BloggerNavibarView> {
    final TopicDetailActivity activity;

    @Override
    public BloggerNavibarView invoke() {
        return this.getNavibar();
    }

    public final BloggerNavibarView getNavibar() {
        return (BloggerNavibarView) this.activity.getCachedView(R.id.navibar_view);
    }

    NavibarGetter(TopicDetailActivity activity) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.activity = activity;
    }
}
