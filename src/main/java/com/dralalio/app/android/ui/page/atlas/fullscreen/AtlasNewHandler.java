/*
 * Drives the swipe guide animation. Messages 11 and 12 alternate every 600 ms between animating
 * the gesture view and the text view. The loop continues until message 13 cancels both and hides
 * the guide.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AtlasNewHandler extends Handler {

    /**
     * Weak so that the self-repeating messages do not keep a destroyed fragment alive.
     */
    private final WeakReference<AtlasNewFragment> fragmentRef;

    AtlasNewHandler(AtlasNewFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message what) {
        AtlasNewFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        switch (what.what) {
            case 13:
                // Both pending loop messages must be removed, or the alternating loop keeps
                // animating after the guide is hidden.
                removeMessages(11);
                removeMessages(12);
                fragment.hideGuide();
                break;
            case 11:
                fragment.startGuideAnimation(fragment.guideGestureView);
                sendEmptyMessageDelayed(12, 600);
                break;
            case 12:
                fragment.startGuideAnimation(fragment.guideTextView);
                sendEmptyMessageDelayed(11, 600);
                break;
        }
    }
}
