/*
 * Runs AppContext.doInit on the AsyncTask background thread, keeping that initialization off the
 * main thread, and returns no result.
 */
package com.dralalio.app.android;

import android.os.AsyncTask;

import com.dralalio.app.android.utils.LogUtil;

class InitTask extends AsyncTask<Void, Void, Void> {
    final AppContext appContext;

    InitTask(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        LogUtil.debug("启动页 init in AppContext!");
        appContext.doInit();
        return null;
    }
}
