/*
 * Clears everything held by the app's post-progress controller; JsonResponseTask runs it on the UI
 * thread before sending the user to login.
 */
package com.dralalio.app.android.controller;

import com.dralalio.app.android.AppContext;

/**
 * 隐藏进度条
 */
class HideProgressTask implements Runnable {

    final JsonResponseTask parent;

    HideProgressTask(JsonResponseTask taskParent) {
        parent = taskParent;
    }

    @Override
    public void run() {
        AppContext.instance.getPostProgressController().clearAll();
    }
}
