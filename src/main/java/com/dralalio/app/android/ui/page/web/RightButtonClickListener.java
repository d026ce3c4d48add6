/*
 * On a debounced tap, has the page run its right-button action through AndroidUtils.evaluateJs. It
 * then sends empty message 10 to mainHandler after a 100 ms delay rather than at once.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.common.util.AndroidUtils;

class RightButtonClickListener extends DebouncedClickListener {

    final CyzsWebActivity activity;

    RightButtonClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        AndroidUtils.evaluateJs(activity.webView, "javascript:cyzs.webview.rightButtonAction(7)");
        activity.mainHandler.sendEmptyMessageDelayed(10, 100);
    }
}
