/*
 * Moves the screen to the lower part of the container and scrolls the upper scroll view to a 110
 * dp offset. scrollToCommentsIfPending posts it.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import com.dralalio.common.util.ScreenUtils;

class ScrollPositionRunnable implements Runnable {
    private final GoodsDetailFragment fragment;

    ScrollPositionRunnable(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollContainer.scrollToBottom();
        fragment.topScrollView.scrollToOffset(ScreenUtils.dpToPx(110.0F));
    }
}
