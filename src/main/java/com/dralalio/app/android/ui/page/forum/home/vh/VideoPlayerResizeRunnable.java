/*
 * Sets the video player layout's height to a 16:9 ratio of its measured width, rounded to the
 * nearest pixel.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.ViewGroup;

class VideoPlayerResizeRunnable implements Runnable{

    final ForumVideoVH holder;

    VideoPlayerResizeRunnable(ForumVideoVH holder) {

        this.holder = holder;
    }

    public void run() {
        ViewGroup.LayoutParams params = holder.videoPlayerLayout.getLayoutParams();
        // Before measurement the width is 0, so the height is left unchanged.
        if (holder.videoPlayerLayout.getMeasuredWidth() > 0) {
            // For example, a width of 1080 gives 1080 / 16 * 9 = 607.5, and adding 0.5 truncates
            // to 608.
            params.height = (int) (holder.videoPlayerLayout.getMeasuredWidth() / 16f * 9f + 0.5f);
            holder.videoPlayerLayout.setLayoutParams(params);
        }

    }
}
