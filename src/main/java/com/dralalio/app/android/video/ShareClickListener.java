/*
 * View click handler for the share control. It passes the tap to the player's actionListener
 * through shareToSine when a listener is set, then resets the player's controls in either case.
 */
package com.dralalio.app.android.video;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Title: ShareClickListener.java
 * @Package com.dralalio.app.android.video
 */
class ShareClickListener implements View.OnClickListener {

    final StandardCYZSVideoPlayer player;

    ShareClickListener ( StandardCYZSVideoPlayer player ) {
        this.player = player;
    }

    @Override
    @Instrumented
    public void onClick ( View v ) {
        VdsAgent.onClick(this, v);
        if ( player.actionListener != null ) {
            player.actionListener.shareToSine();
        }
        player.resetControls();
    }
}
