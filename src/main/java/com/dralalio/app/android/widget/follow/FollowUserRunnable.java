package com.dralalio.app.android.widget.follow;

/**
 * passes the boolean result to handleResult on the UI thread with an empty message
 */
class FollowUserRunnable implements Runnable {

    final FollowUserHandler handler;
    final boolean result;

    FollowUserRunnable(FollowUserHandler followuserhandler, boolean flag) {
        super();
        handler = followuserhandler;
        result = flag;
    }

    @Override
    public void run() {
        CYZSFollowLay.dispatchResult(handler.lay, result, "");
    }
}
