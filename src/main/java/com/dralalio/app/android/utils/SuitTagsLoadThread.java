package com.dralalio.app.android.utils;

import android.content.Context;
import android.os.Looper;

final class SuitTagsLoadThread extends Thread {
    final SuitTagsCallback callback;
    final Context context;

    SuitTagsLoadThread(Context context, SuitTagsCallback suitTagsCallback) {
        this.context = context;
        this.callback = suitTagsCallback;
    }

    @Override
    public void run() {
        if (Looper.myLooper() == null) {
            // The fetch is started after prepare, so its handler has a Looper on this thread.
            Looper.prepare();
        }
        LogUtil.debug("---> now getAllSuitTags ");
        SuitTagUtils.fetchSuitTags(this.context, this.callback);
        // Looper.loop blocks this thread for as long as the loop runs.
        Looper.loop();
    }
}
