package com.dralalio.app.android.widget.follow;

/**
 * queued only when lay.context is an Activity; passes success and the server message to
 * handleResult
 */
class NewFollowForumChannelRunnable implements Runnable {

    final NewFollowForumChannelHandler handler;
    final boolean success;
    final String message;

    NewFollowForumChannelRunnable(NewFollowForumChannelHandler newfollowforumchannelhandler, boolean flag, String s) {
        super();
        handler = newfollowforumchannelhandler;
        success = flag;
        message = s;
    }

    @Override
    public void run() {
        CYZSNewFollowLay.dispatchResult(handler.lay, success, message);
    }
}
