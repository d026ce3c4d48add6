/*
 * Passes WebView load progress to the activity's progress bar. Each change posts a
 * ProgressUpdateTask on a Handler created along with this client, so the update runs on that
 * handler's thread after this callback returns.
 */
package com.dralalio.app.android.ui.page.original;

import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class OriginalChromeClient extends WebChromeClient {

    private Handler handler = new Handler();
    final OriginalActivity activity;

    OriginalChromeClient(OriginalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.requestFocus();
        this.handler.post(new ProgressUpdateTask(this, newProgress));
        super.onProgressChanged(view, newProgress);
    }
}
