/*
 * An ActionCallback for MediaPlayerActivity whose onAction and onCancel both do nothing, so either
 * outcome leaves the player as it was.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.listener.ActionCallback;

class EmptyPlayerCallback implements ActionCallback {
    final MediaPlayerActivity activity;

    EmptyPlayerCallback(MediaPlayerActivity mediaPlayerActivity) {
        super();
        activity = mediaPlayerActivity;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onCancel() {
    }
}
