/*
 * Runs BroadcastDetailActivity's post-load setup as a chain of messages. Message 1 shares the
 * image and installs the resize listener, then posts 2. Message 2 wires the comment widget and
 * posts 3, and message 3 loads the comments. Because the activity is held weakly it can still be
 * collected, and once it is gone, messages are dropped.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * type: BroadcastDetailActivity 的【消息】处理器
 */
class BroadcastDetailHandler extends Handler{

    private final WeakReference<BroadcastDetailActivity> activityRef;

    BroadcastDetailHandler(BroadcastDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BroadcastDetailActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        switch (msg.what) {
            case 1: // 返回数据
                activity.shareImage();
                activity.initResizeListener();
                // Each step posts the next one instead of calling it, so every step runs in a
                // later turn of the message loop.
                sendEmptyMessage(2);
                break;
            case 2:
                activity.setupCommentWidgetListener();
                sendEmptyMessage(3);
                break;
            case 3:
                activity.onCommentsLoaded(false);
                break;
            default:
                break;
        }
    }
}
