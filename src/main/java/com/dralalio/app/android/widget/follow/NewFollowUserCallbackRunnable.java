package com.dralalio.app.android.widget.follow;

/**
 * hands the boolean result to handleResult on the UI thread; the message is always empty
 */
class NewFollowUserCallbackRunnable implements Runnable {

    final NewFollowUserCallback handler;
    final boolean result;

    NewFollowUserCallbackRunnable(NewFollowUserCallback newfollowusercallback, boolean flag) {
        super();
        handler = newfollowusercallback;
        result = flag;
    }

    @Override
    public void run() {
        CYZSNewFollowLay.dispatchResult(handler.lay, result, "");
    }
}
