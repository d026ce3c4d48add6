/*
 * View click handler for replay. It resets the player and its controls, then triggers the player's
 * start button as if it were tapped, and finally notifies the optional actionListener through
 * replay().
 */
package com.dralalio.app.android.video;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Title: ReplayClickListener.java
 * @Package com.dralalio.app.android.video
 */
class ReplayClickListener implements View.OnClickListener {

    final StandardCYZSVideoPlayer player;

    ReplayClickListener ( StandardCYZSVideoPlayer player ) {
        this.player = player;
    }

    @Override
    @Instrumented
    public void onClick ( View v ) {
        VdsAgent.onClick(this, v);
        player.resetPlayer();
        player.resetControls();
        player.mStartButton.performClick();
        // The actionListener may be unset, and the replay callback is then skipped.
        if ( player.actionListener != null ) {
            player.actionListener.replay();
        }
    }
}
