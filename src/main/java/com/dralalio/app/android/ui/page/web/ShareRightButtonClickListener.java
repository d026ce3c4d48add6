/*
 * Calls the page's cyzs.webview.rightButtonAction with 7 through evaluateJs. It then queues empty
 * message 10 on the main handler 100 ms later, so the handler step follows the script call.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.common.util.AndroidUtils;

class ShareRightButtonClickListener extends DebouncedClickListener {
    final CyzsWebActivity activity;

    ShareRightButtonClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        AndroidUtils.evaluateJs(this.activity.webView, "javascript:cyzs.webview.rightButtonAction(7)");
        this.activity.mainHandler.sendEmptyMessageDelayed(10, 100L);
    }
}
