package com.dralalio.app.android.widget.follow;

/**
 * passes the suit tag result and server message, empty if absent, to handleResult on the UI thread
 */
class NewFollowSuitTagRunnable implements Runnable {

    final NewFollowSuitTagHandler handler;
    final boolean success;
    final String message;

    NewFollowSuitTagRunnable(NewFollowSuitTagHandler newfollowsuittaghandler, boolean flag, String s) {
        super();
        handler = newfollowsuittaghandler;
        success = flag;
        message = s;
    }

    @Override
    public void run() {
        CYZSNewFollowLay.dispatchResult(handler.lay, success, message);
    }
}
