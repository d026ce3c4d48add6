package com.dralalio.app.android.ui.page.manual;

/**
 * Called on ACTION_UP after a side swipe in the list; true means rightward.
 */
public interface SwipeListener {
    /**
     * 通知滑动事件
     * @param isPullRight 是否滑向右边
     */
    void onSwipe(boolean isPullRight);
}
