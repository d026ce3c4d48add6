/*
 * Clears every entry in the app's post progress controller. BaseActivityLogoutRunnable runs it on
 * the UI thread during logout.
 */
package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.AppContext;

class PostProgressClearRunnable implements Runnable {
    final BaseActivityLogoutRunnable runnable;

    PostProgressClearRunnable(BaseActivityLogoutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        AppContext.instance.getPostProgressController().clearAll();
    }
}
