/*
 * Lets a tap on the inline player switch it to fullscreen while a video is playing or paused.
 */
package com.dralalio.app.android.ui.page.section.vh;

import com.dralalio.app.android.video.TapInterceptor;

class SectionVideoTapInterceptor implements TapInterceptor {

    final SectionVideoVH holder;

    SectionVideoTapInterceptor(SectionVideoVH holder) {
        this.holder = holder;
    }

    @Override
    public boolean interceptTap(int tapConfig) {
        // Returns true only when it clicks the fullscreen button and registers the holder for
        // share actions; in fullscreen or when idle it returns false and leaves the tap to the
        // player.
        if ((holder.listVideoUtil.getPlayer().isPlaying() || holder.listVideoUtil.getPlayer().isPaused()) &&
                !holder.listVideoUtil.getPlayer().isIfCurrentIsFullscreen()) {
            holder.listVideoUtil.getPlayer().getFullscreenButton().performClick();
            holder.listVideoUtil.getPlayer().bindShareListener(holder);
            return true;
        }
        return false;
    }
}
