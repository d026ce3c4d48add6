package com.dralalio.app.android.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Grows a result row's bar one percent every 10 ms until it reaches the option's percent.
 */
class VoteCountHandler extends Handler {

    final CYZSVoteItemView view;

    VoteCountHandler(CYZSVoteItemView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || view.option == null) {
            return;
        }
        int current = view.progressBar.getPercent();
        if (current < view.option.percent) {
            view.progressBar.setPercent(current + 1);
            sendEmptyMessageDelayed(1, 10);
        }
    }
}
