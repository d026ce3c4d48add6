package com.dralalio.app.android.video;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
* @Title: ControlClickListener.java
* @Package com.dralalio.app.android.video
*/
class ControlClickListener implements View.OnClickListener {
    final StandardCYZSVideoPlayer player;

    ControlClickListener ( StandardCYZSVideoPlayer player ) {
        this.player = player;
    }

    @Override
    @Instrumented
    public void onClick ( View v ) {
        VdsAgent.onClick(this, v);
        // Any click on the attached view only hides the bottom controls; this listener never shows
        // them.
        player.setBottomVisible( false );
    }
}
