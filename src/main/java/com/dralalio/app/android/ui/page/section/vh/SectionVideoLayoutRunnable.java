/*
 * Posted from SectionVideoVH.findView to size the player area to 16:9 once it has a measured
 * width.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.view.ViewGroup;

class SectionVideoLayoutRunnable implements Runnable {
    final SectionVideoVH holder;

    SectionVideoLayoutRunnable(SectionVideoVH holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams vl = holder.videoPlayerLayout.getLayoutParams();
        // Before measurement the width is 0 and the height is left alone. A width of 1080 gives
        // 1080 / 16 * 9 + 0.5 = 608 after truncation.
        if (holder.videoPlayerLayout.getMeasuredWidth() > 0) {
            vl.height = (int) (holder.videoPlayerLayout.getMeasuredWidth() / 16f * 9f + 0.5f);
            holder.videoPlayerLayout.setLayoutParams(vl);
        }

    }
}
