/*
 * Tap interceptor for the list video holder that uses the state of the holder's list player to
 * decide whether the tap is handled here or passed on.
 */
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
        // A player that is neither playing nor paused leaves the tap unhandled by returning false.
        if (!this.holder.listVideoUtil.getPlayer().isPlaying() && !this.holder.listVideoUtil.getPlayer().isPaused()) {
            return false;
        }
        // Already fullscreen, so there is nothing to switch and the tap is passed on.
        if (this.holder.listVideoUtil.getPlayer().isIfCurrentIsFullscreen()) {
            return false;
        }
        this.holder.listVideoUtil.getPlayer().getFullscreenButton().performClick();
        // The holder is bound as share listener after the fullscreen click; tapCount is not read.
        this.holder.listVideoUtil.getPlayer().bindShareListener(this.holder);
        return true;
    }
}
