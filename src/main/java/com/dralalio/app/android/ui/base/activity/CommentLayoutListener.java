/*
 * Reacts to height changes of the comment list. The first shrink records the lost height as the
 * keyboard height. Each change may schedule a follow-up task 100 ms later on a one-shot Timer.
 */
package com.dralalio.app.android.ui.base.activity;

import android.os.Handler;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.RectCallback;

import java.util.Timer;
import java.util.TimerTask;

class CommentLayoutListener implements RectCallback {
    final BaseCommentListActivity activity;
    final Handler handler;

    CommentLayoutListener(BaseCommentListActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onLayoutChanged(int left, int currentHeight, int right, int oldHeight) {
        LogUtil.debugFormat("comment list current height is %d,old height is %d", currentHeight, oldHeight);
        // Recorded only while headerCount is zero, so the first shrink wins: going from 1800 to
        // 1000 stores 800.
        if (activity.headerCount == 0 && oldHeight > currentHeight) {
            activity.headerCount = oldHeight - currentHeight;
            activity.commentWidget.setKeyboardHeight(activity.headerCount);// 将其传给子控件
        }
        // A new Timer, with its own thread, is made per change. Every path either cancels it after
        // its task runs or cancels it at once.
        final Timer timer = new Timer();
        if (oldHeight > currentHeight) {
            activity.commentSent = false;
            timer.schedule(cancelAfter(timer, new ConditionalPostTask(this)),
                    100L);
        } else if (activity.downResizeListener != null) {
            timer.schedule(cancelAfter(timer, new PostTask(this)), 100L);
        } else {
            timer.cancel();
        }
    }

    /**
     * Cancels the timer after the task, even when the task throws, so the timer thread ends after
     * its single run.
     */
    private static TimerTask cancelAfter(final Timer timer, final TimerTask task) {
        return new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        };
    }
}
