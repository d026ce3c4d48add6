/*
 * Runs the same endless three-step cycle as the text-view handler, but for a MarkView. Each step
 * plays one animation and schedules the next, and the view is held through a weak reference.
 */
package com.dralalio.app.android.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class MarkViewHandler extends Handler {

    private final WeakReference<com.dralalio.app.android.widget.MarkView> viewRef;

    MarkViewHandler(Looper looper, com.dralalio.app.android.widget.MarkView view) {
        super(looper);
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        com.dralalio.app.android.widget.MarkView view = viewRef.get();
        // A collected view stops the loop, because the handler returns before scheduling another
        // message.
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
                // After step 2 there is a 1333 ms pause, giving 2665 ms per cycle; unknown what
                // values are ignored.
                sendEmptyMessageDelayed(0, 1333l);
                break;
        }
    }
}
