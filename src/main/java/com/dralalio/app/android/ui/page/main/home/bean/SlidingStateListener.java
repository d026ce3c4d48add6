/*
 * Turns over-scroll updates into two signals for a SlidingCallback. It reports a state of 0 when
 * the panel is pulled up at least 10dp and 1 otherwise, only when that state changes. It also
 * calls onHidden when the over-scroll state goes from 2 to 3 while the panel is collapsed.
 */
package com.dralalio.app.android.ui.page.main.home.bean;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

import com.dralalio.common.util.ScreenUtils;

/**
 * Slide状态监听
 */
public class SlidingStateListener implements IOverScrollStateListener, IOverScrollUpdateListener {

    private SlidingCallback callback;

    /**
     * Starts at 0, so a first update that is not collapsed reports 1, while a collapsed one
     * reports nothing.
     */
    private int state;

    private float offset;

    public SlidingStateListener(final SlidingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOverScrollStateChange(final IOverScrollDecor panel, final int previousState, final int newState) {
        if (callback != null && previousState == 2 && newState == 3 && isCollapsed(offset)) {
            callback.onHidden();
        }
    }

    @Override
    public void onOverScrollUpdate(final IOverScrollDecor panel, final int previousState, final float slideOffset) {
        if (callback != null) {
            // The offset is stored only when a callback is set, and this stored value is what the
            // 2-to-3 transition check in onOverScrollStateChange uses.
            offset = slideOffset;
            final int newState = isCollapsed(offset) ? 0 : 1;
            if (newState != state) {
                state = newState;
                callback.onStateChanged(state);
            }

        }
    }

    // 向上滑动超过10dp视为收起
    private boolean isCollapsed(float slideOffset) {
        return -slideOffset >= ScreenUtils.dpToPx(10.0F);
    }
}
