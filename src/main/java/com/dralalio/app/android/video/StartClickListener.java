/*
 * View click handler that forwards a tap to the player's mStartButton through performClick. Taps
 * on this view therefore run whatever listener that button holds.
 */
package com.dralalio.app.android.video;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Title: StartClickListener.java
 * @Package com.dralalio.app.android.video
 */
class StartClickListener implements View.OnClickListener {

    final StandardCYZSVideoPlayer player;

    StartClickListener ( StandardCYZSVideoPlayer player ) {
        this.player = player;
    }

    @Override
    @Instrumented
    public void onClick ( final View v ) {
        VdsAgent.onClick(this, v);
        player.mStartButton.performClick();
    }
}
