/*
 * Toggles the collected state of the pager's current suit through SuitCollectHelper, passing the
 * tapped view and the collect icon. It implements View.OnClickListener directly instead of
 * extending DebouncedClickListener.
 */
package com.dralalio.app.android.ui.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

/**
 * 收藏组合按钮
 */
class ViewPagerShareClickListener implements View.OnClickListener {
    final ViewPagerBigImgFragment fragment;

    ViewPagerShareClickListener(ViewPagerBigImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Called before the suit lookup, so it runs even when nothing is toggled.
        VdsAgent.onClick(this, v);
        CYZSSuit suit = fragment.getSuitAt(fragment.currentPosition);
        // With no suit at the current position nothing is toggled.
        if (suit != null) {
            SuitCollectHelper.toggleSuitCollect(v, fragment.collectIcon, null,suit, false);
        }
    }
}
