/*
 * Share callback for the progress layout; its action and cancel handlers do nothing, and the
 * layout is only stored.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.listener.ActionCallback;

class PostShareCallback implements ActionCallback {

    final PostProgressLayout layout;

    PostShareCallback(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAction() {

    }

    @Override
    public void onCancel() {

    }
}
