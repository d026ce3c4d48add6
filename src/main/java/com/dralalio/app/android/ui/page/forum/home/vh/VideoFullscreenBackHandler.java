package com.dralalio.app.android.ui.page.forum.home.vh;

import com.dralalio.app.android.video.TapInterceptor;

class VideoFullscreenBackHandler implements TapInterceptor {
    final ForumVideoVH holder;

    VideoFullscreenBackHandler(ForumVideoVH holder) {
        this.holder = holder;
    }

    // Switches an active inline player to fullscreen and consumes the event.
    @Override
    public boolean interceptTap(int tapCount) {
        // Only a player that is playing or paused takes the tap; otherwise it passes through
        // unconsumed.
        if (!this.holder.listVideoUtil.getCurrentPlayer().isPlaying() && !this.holder.listVideoUtil.getCurrentPlayer().isPaused()) {
            return false;
        }
        // A player already in fullscreen does not consume the tap either.
        if (this.holder.listVideoUtil.getCurrentPlayer().isIfCurrentIsFullscreen()) {
            return false;
        }
        this.holder.listVideoUtil.getCurrentPlayer().getFullscreenButton().performClick();
        this.holder.listVideoUtil.getCurrentPlayer().attachHolder(this.holder);
        return true;
    }
}
