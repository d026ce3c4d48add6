/*
 * Runs after loading: it hides the loading view, then branches on the global collocation test
 * model.
 */
package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;

class CollocationTestRunnable implements Runnable {

    final CollocationTestCallback callback;

    CollocationTestRunnable(CollocationTestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        // A model flagged isTest stores the update-tips flag, cancels and binds the share button
        // to this runnable; a null model or a false flag saves instead.
        if (AppContext.collocationTestModel != null && AppContext.collocationTestModel.isTest) {
            AppConfig.getInstance().putBoolean("need_collocation_update_tips", true);
            callback.activity.onCancel();
            callback.activity.shareBtn.setOnClickListener(new CollocationShareClickListener(this));
        } else {
            callback.activity.onSave();
        }
    }
}
