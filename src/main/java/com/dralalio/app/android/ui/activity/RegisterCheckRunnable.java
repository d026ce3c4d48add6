/*
 * Checks whether anonymous registration has called back. Once the app-wide flag is set it hides
 * loading and goes back with the view. Until then it asks the activity to run the check again
 * after a delay.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.AppContext;

class RegisterCheckRunnable implements Runnable {
    final SetServerAddressActivity activity;
    final View view;

    RegisterCheckRunnable(SetServerAddressActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        if (AppContext.instance.isRegisterAnonyCallbacked.get()) {
            activity.hideLoading();
            activity.goBack(view);
        } else {
            activity.restartAfterDelay(view);
        }
    }
}
