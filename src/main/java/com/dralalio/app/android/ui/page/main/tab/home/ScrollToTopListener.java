/*
 * Click listener that passes the click to VdsAgent and scrolls the fragment's StickyNavLayout back
 * to its top. The layout is cast and used without a null check.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.StickyNavLayout;

/**
 * 列表返回顶部
 *
 */
final class ScrollToTopListener implements View.OnClickListener {
    final HomePageTabFragment fragment;

    ScrollToTopListener(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        ((StickyNavLayout) this.fragment.getViewById(R.id.sticky_nav_layout)).scrollToTop();
    }
}
