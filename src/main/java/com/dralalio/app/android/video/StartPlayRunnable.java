/*
 * Posted 200 ms after playback starts; it stamps the current video, if one is still set, with the
 * wall-clock time and the manager's play position.
 */
package com.dralalio.app.android.video;

import com.dralalio.videoplayer.GSYVideoManager;

class StartPlayRunnable implements Runnable {
    private final VideoPlayController mOwner;

    StartPlayRunnable(VideoPlayController owner) {
        mOwner = owner;
    }

    @Override
    public void run() {
        if (mOwner.mCurrentVideo != null) {
            mOwner.mCurrentVideo.setStartPlay(System.currentTimeMillis(), GSYVideoManager.instance().getPlayPosition());
        }
    }
}
