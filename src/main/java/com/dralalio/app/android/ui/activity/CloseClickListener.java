/*
 * Closes the MediaPlayerActivity when clicked, acting through the DebouncedClickListener hook
 * onDebouncedClick rather than through onClick directly.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CloseClickListener extends DebouncedClickListener {
    final MediaPlayerActivity activity;

    CloseClickListener(MediaPlayerActivity mediaPlayerActivity) {
        super();
        activity = mediaPlayerActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.finish();
    }
}
