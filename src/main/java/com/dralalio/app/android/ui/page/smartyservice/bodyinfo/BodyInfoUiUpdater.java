/*
 * Applies a loaded body-info model to the activity on the UI thread, makes progressView visible,
 * and then hides the loading indicator.
 */
package com.dralalio.app.android.ui.page.smartyservice.bodyinfo;

import android.view.View;

class BodyInfoUiUpdater implements Runnable {
    final BodyInfoLoadCallback callback;
    final SureBodyInfoModel model;

    BodyInfoUiUpdater(BodyInfoLoadCallback callback, SureBodyInfoModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void run() {
        callback.activity.applyModel(model);
        callback.activity.progressView.setVisibility(View.VISIBLE);
        callback.activity.hideLoading();
    }
}
