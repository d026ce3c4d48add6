/*
 * Drives a repeating three-step animation on a MarkTextView. Each message plays step 0, 1 or 2 and
 * schedules the next step, so one message with what 0 starts an endless 0 → 1 → 2 → 0 cycle. The
 * view is held weakly, so the cycle does not keep it alive.
 */
package com.dralalio.app.android.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class MarkTextViewHandler extends Handler {

    private final WeakReference<com.dralalio.app.android.widget.MarkTextView> viewRef;

    MarkTextViewHandler(Looper looper, com.dralalio.app.android.widget.MarkTextView view) {
        super(looper);
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        com.dralalio.app.android.widget.MarkTextView view = viewRef.get();
        // Once the view is collected no further message is sent, which ends the cycle.
        if (view == null) return;

        switch (msg.what) {
            case 0:
                view.playAnimation(0);
                sendEmptyMessageDelayed(1, 666l);
                break;

            case 1:
                view.playAnimation(1);
                sendEmptyMessageDelayed(2, 666l);
                break;

            case 2:
                view.playAnimation(2);
                // The longer pause after step 2 makes one full cycle 666 + 666 + 1333 = 2665 ms;
                // other what values do nothing.
                sendEmptyMessageDelayed(0, 1333l);
                break;
        }
    }
}
