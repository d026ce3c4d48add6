package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;

/**
 * Runs on the UI thread once the test status is stored.
 */
class CollocationTestReadyRunnable implements Runnable {
    final CollocationTestCallback callback;

    CollocationTestReadyRunnable(CollocationTestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        // A taken test sets the update-tips flag, calls showSuitFragment and wires the share
        // listener. Otherwise only showStepForm is called.
        if (AppContext.collocationTest != null && AppContext.collocationTest.isTest) {

            //设置为需要显示更新提示
            AppSettings.getInstance().putBoolean("need_collocation_update_tips", true);

            callback.activity.showSuitFragment();
            //更新后,栏目监听
            callback.activity.suitDivider.setOnClickListener(new ShareClickListener(this));

        } else {
            callback.activity.showStepForm();
        }
    }
}
