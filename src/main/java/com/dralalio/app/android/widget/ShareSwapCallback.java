/*
 * ActionCallback tied to a ShareSwapClickListener; neither onCancel nor onAction runs any code, so
 * both outcomes change nothing.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.listener.ActionCallback;

class ShareSwapCallback implements ActionCallback {
    final ShareSwapClickListener parent;

    ShareSwapCallback(ShareSwapClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onAction() {

    }
}
