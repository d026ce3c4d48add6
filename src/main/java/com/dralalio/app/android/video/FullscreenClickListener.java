/*
 * Attached to the fullscreen button by setUpPlayer; each click switches the controller into
 * fullscreen or out of it.
 */
package com.dralalio.app.android.video;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
    private final VideoPlayController mOwner;

    FullscreenClickListener(VideoPlayController owner) {
        mOwner = owner;
    }

    @Override
    public void onClick(View view) {
        mOwner.toggleFullscreen();
    }
}
