/*
 * Forwards a click on the circle share button to the player's share listener when one is set, and
 * then hides the share layout in either case.
 */
package com.dralalio.app.android.video;

import android.view.View;

class CircleShareClickListener implements View.OnClickListener {
    private final StandardCYZSVideoPlayer mPlayer;

    CircleShareClickListener(StandardCYZSVideoPlayer owner) {
        mPlayer = owner;
    }

    @Override
    public void onClick(View view) {
        if (mPlayer.mShareActionListener != null) {
            mPlayer.mShareActionListener.shareToCircle();
        }
        mPlayer.hideShareLayout();
    }
}
