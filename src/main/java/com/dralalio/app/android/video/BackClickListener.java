/*
 * Routes a click on the player's back button to the controller's fullscreen exit for the
 * controller's own player.
 */
package com.dralalio.app.android.video;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final VideoPlayController mOwner;

    BackClickListener(VideoPlayController owner) {
        mOwner = owner;
    }

    @Override
    public void onClick(View view) {
        mOwner.exitFullscreen(mOwner.mPlayer);
    }
}
