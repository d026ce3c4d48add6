package com.dralalio.app.android.widget.follow;

/**
 * runs only when lay.context is an Activity; passes success and the server message to handleResult
 */
class FollowForumChannelRunnable implements Runnable {

    final FollowForumChannelHandler handler;
    final boolean success;
    final String message;

    FollowForumChannelRunnable(FollowForumChannelHandler followforumchannelhandler, boolean flag, String s) {
        super();
        handler = followforumchannelhandler;
        success = flag;
        message = s;
    }

    @Override
    public void run() {
        CYZSFollowLay.dispatchResult(handler.lay, success, message);
    }
}
