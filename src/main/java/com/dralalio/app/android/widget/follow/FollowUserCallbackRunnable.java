package com.dralalio.app.android.widget.follow;

/**
 * hands the boolean result to handleResult on the UI thread; the message is always empty
 */
class FollowUserCallbackRunnable implements Runnable {

    final FollowUserCallback handler;
    final boolean result;

    FollowUserCallbackRunnable(FollowUserCallback followusercallback, boolean flag) {
        super();
        handler = followusercallback;
        result = flag;
    }

    @Override
    public void run() {
        CYZSFollowLay.dispatchResult(handler.lay, result, "");
    }
}
