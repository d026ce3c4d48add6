/*
 * Handles the share panel's cancel button: it hides the share layout first, then tells the share
 * listener, if one is set, that sharing was cancelled.
 */
package com.dralalio.app.android.video;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final StandardCYZSVideoPlayer mPlayer;

    CancelClickListener(StandardCYZSVideoPlayer owner) {
        mPlayer = owner;
    }

    @Override
    public void onClick(View view) {
        mPlayer.hideShareLayout();
        if (mPlayer.mShareActionListener != null) {
            mPlayer.mShareActionListener.cancel();
        }
    }
}
