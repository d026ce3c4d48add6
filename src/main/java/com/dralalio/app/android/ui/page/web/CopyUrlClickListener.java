/*
 * Closes dialog 8, copies the WebView's current URL to the clipboard through the application
 * context, then shows a toast.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.AndroidUtils;

class CopyUrlClickListener extends DebouncedClickListener {
    final CyzsWebActivity activity;

    CopyUrlClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // This is the same dialog id 8 that DismissDialogClickListener closes.
        this.activity.dismissDialog(8);
        AndroidUtils.copyToClipboard(AppContext.baseContext, this.activity.webView.getUrl());
        ImageLoadUtils.showToastDuration("\u5df2\u590d\u5236", 0);
    }
}
