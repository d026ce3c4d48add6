/*
 * A click on this control only hides the share layout; unlike cancel, it does not notify the share
 * listener.
 */
package com.dralalio.app.android.video;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    private final StandardCYZSVideoPlayer mPlayer;

    ResetClickListener(StandardCYZSVideoPlayer owner) {
        mPlayer = owner;
    }

    @Override
    public void onClick(View view) {
        mPlayer.hideShareLayout();
    }
}
