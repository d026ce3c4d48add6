/*
 * Cycles a MoveMarkTextView's icon animation through steps 0, 1 and 2 with 666, 666 and 1333 ms
 * gaps. It holds the view strongly, so the cycle runs until its messages are removed from the
 * handler.
 */
package com.dralalio.app.android.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MoveMarkHandler extends Handler {

    final MoveMarkTextView view;

    MoveMarkHandler(MoveMarkTextView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {

        // There is no null check, since the final strong reference always holds the view.
        switch (msg.what) {
            case 0:
                view.startIconAnimation(0);
                sendEmptyMessageDelayed(1, 666l);
                break;
            case 1:
                view.startIconAnimation(1);
                sendEmptyMessageDelayed(2, 666l);
                break;
            case 2:
                view.startIconAnimation(2);
                sendEmptyMessageDelayed(0, 1333l);
                break;
        }
    }
}
