/*
 * Handles taps on the back-to-top view: it hides the view, scrolls the sticky header layout to the
 * top, and, when the host is an ICYActivity, asks that activity to scroll to its top as well.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.icy.home.ICYActivity;

class CloseClickListener implements View.OnClickListener {
    final ICYAllGoodsFragment fragment;

    CloseClickListener(ICYAllGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.backTopView.setVisibility(View.GONE);
        fragment.stickyNavLayout.scrollToTop();
        if (fragment.activity instanceof ICYActivity) {
            ((ICYActivity) fragment.activity).scrollToTop();
        }
    }
}
