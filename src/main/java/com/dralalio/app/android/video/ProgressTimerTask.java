/*
 * Timer job that, on each tick in a state other than 0, 6 and 7, hands a progress refresh to the
 * UI thread of the hosting Activity.
 */
package com.dralalio.app.android.video;

import android.app.Activity;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {

    final StandardCYZSVideoPlayer mPlayer;

    protected ProgressTimerTask(StandardCYZSVideoPlayer owner) {
        mPlayer = owner;
    }

    @Override
    public void run() {
        // A TimerTask runs on the timer's own thread, so view work goes through runOnUiThread; a
        // context that is not an Activity skips the tick.
        if (mPlayer.mCurrentState != 0 && mPlayer.mCurrentState != 7 && mPlayer.mCurrentState != 6
                && mPlayer.getContext() != null && mPlayer.getContext() instanceof Activity) {
            ((Activity) mPlayer.getContext()).runOnUiThread(new ProgressUiUpdater(this));
        }

    }


}
