/*
 * On a debounced tap, runs share action 6 with the activity's current showType and then dismisses
 * dialog 8. The share call is made before the dialog closes.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 点击后分享并关闭对话框
 */
class CyzsDialogClickListener extends DebouncedClickListener {

    final CyzsWebActivity activity;

    CyzsDialogClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onShareAction(6, activity.showType);
        activity.dismissDialog(8);
    }
}
