/*
 * Runs on the UI thread after a successful request. It hides the loading indicator and then shares
 * the callback's params with a CyzsDataSaveCallback listener.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.utils.SinaSsoHelper;

class CyzsDataUiTask implements Runnable {

    final CyzsDataLoadCallback callback;

    CyzsDataUiTask(CyzsDataLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        SinaSsoHelper.shareToWeb(callback.params, new CyzsDataSaveCallback(this));
    }


}
