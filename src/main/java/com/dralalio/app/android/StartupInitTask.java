package com.dralalio.app.android;

import android.os.AsyncTask;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 启动时在后台执行初始化
 */
class StartupInitTask extends AsyncTask<Void, Void, Void> {
    final AppContext appContext;

    StartupInitTask(AppContext appContext1) {
        this.appContext = appContext1;
    }

    /**
     * Runs on the AsyncTask background thread, so AppContext.doInit() must not touch views.
     */
    @Override
    protected Void doInBackground(Void... params) {
        LogUtil.debug("启动页 init in AppContext!");
        appContext.doInit();
        return null;
    }

}
