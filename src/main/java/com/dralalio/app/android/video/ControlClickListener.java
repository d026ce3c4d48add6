/*
 * Handles clicks on the player's control area: the player updates its own controls first, then an
 * optional outside listener gets the view together with the player's click tag. The nested
 * listener only hides the bottom controls and never shows them.
 */
package com.dralalio.app.android.video;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ControlClickListener implements View.OnClickListener {
    private final StandardCYZSVideoPlayer mPlayer;

    ControlClickListener(StandardCYZSVideoPlayer owner) {
        mPlayer = owner;
    }

    @Override
    public void onClick(View view) {
        // ignored in error or completed state
        if (mPlayer.mCurrentState == 7 ||
                mPlayer.mCurrentState == 6) {
            // Returning here skips both the player's own handling and the outside listener, so
            // neither one sees clicks in states 6 and 7.
            return;
        }
        mPlayer.handleControlClick();
        if (mPlayer.mControlClickListener != null) {
            mPlayer.mControlClickListener.onClick(view, mPlayer.mClickTag);
        }
    }

    /**
     * Click handler that only hides the player's bottom controls; it never shows them.
     */
    static class HideBottomClickListener implements View.OnClickListener {
        final StandardCYZSVideoPlayer player;

        HideBottomClickListener(StandardCYZSVideoPlayer player) {
            this.player = player;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The click is handed to VdsAgent before the bottom bar is hidden.
            VdsAgent.onClick(this, v);
            player.setBottomVisible(false);
        }
    }
}
