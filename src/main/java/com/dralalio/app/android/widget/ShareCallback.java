/*
 * Share result callback for ShareClickListener; action and cancel both do nothing, and the parent
 * is only stored.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.listener.ActionCallback;

class ShareCallback implements ActionCallback {

    final ShareClickListener parent;

    ShareCallback(ShareClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {

    }

    @Override
    public void onCancel() {

    }
}
