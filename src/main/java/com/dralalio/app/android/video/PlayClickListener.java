/*
 * View click handler that restarts a StandardCYZSVideoPlayer. It passes the click to
 * VdsAgent.onClick, resets the player, and only then calls startPlayLogic, so every start runs on
 * a freshly reset player.
 */
package com.dralalio.app.android.video;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Title: PlayClickListener.java
 * @Package com.dralalio.app.android.video
 */
class PlayClickListener implements View.OnClickListener {

    final StandardCYZSVideoPlayer player;

    PlayClickListener ( StandardCYZSVideoPlayer player ) {
        this.player = player;
    }

    @Override
    @Instrumented
    public void onClick ( View v ) {
        VdsAgent.onClick(this, v);
        player.resetPlayer();
        player.startPlayLogic();
    }
}
