/*
 * Scrolls the waterfall once, on the first draw after a load that asked for it, to position 0. The
 * offset is rootView's height minus footerView's height minus 20dp. The listener then removes
 * itself.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.ViewTreeObserver;

import com.waterfall.WaterfallFlow;
import com.dralalio.common.util.ScreenUtils;

class WaterfallPreDrawListener implements ViewTreeObserver.OnPreDrawListener {


    final CollocationSuitStub stub;

    WaterfallPreDrawListener(CollocationSuitStub stub) {
        this.stub = stub;
    }


    @Override
    public boolean onPreDraw() {
        stub.pullToRefresh.getRefreshableView().scrollToPosition(0, stub.rootView.getHeight()
                - stub.footerView.getHeight() - ScreenUtils.dpToPx(20.0F));
        stub.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returns false to cancel this frame, so the first frame drawn already shows the scrolled
        // list.
        return false;
    }
}
