/*
 * On a debounced tap, dismisses dialog 8 before calling the activity's goBack, so the dialog is
 * already closed when navigation happens.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 关闭对话框后返回
 */
class CyzsBackClickListener extends DebouncedClickListener {

    final CyzsWebActivity activity;

    CyzsBackClickListener(CyzsWebActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDebouncedClick(View v) {
        activity.dismissDialog(8);
        activity.goBack(v);
    }

}
