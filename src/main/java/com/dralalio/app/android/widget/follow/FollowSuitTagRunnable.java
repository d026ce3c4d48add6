package com.dralalio.app.android.widget.follow;

/**
 * delivers the suit tag result and server message to handleResult on the UI thread
 */
class FollowSuitTagRunnable implements Runnable {

    final FollowSuitTagHandler handler;
    final boolean success;
    final String message;

    FollowSuitTagRunnable(FollowSuitTagHandler followsuittaghandler, boolean flag, String s) {
        super();
        handler = followsuittaghandler;
        success = flag;
        message = s;
    }

    @Override
    public void run() {
        CYZSFollowLay.dispatchResult(handler.lay, success, message);
    }
}
